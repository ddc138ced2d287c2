/*
 * Lets the user move the device to another Wi-Fi network. The presenter fills the screen through
 * showWifiList and showCurrentStatus. Tapping a row opens a confirm or password dialog, and the
 * manual button opens an SSID/password form. Both paths end in getP().setWifi(ssid, password), and
 * showSetWifiSuccess closes the screen. The list field is shared with the adapter, so updates
 * change it in place and then notify. setListener relies on the adapter that initView creates.
 */
package com.taltalia.eye.device.config.iot.ui.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.device.config.iot.databinding.DciActivityDeviceConfigWifiBinding;
import com.taltalia.eye.device.config.iot.ui.adapter.DeviceWifiListAdapter;
import com.taltalia.eye.device.config.iot.ui.contract.DeviceConfigWifiContract;
import com.taltalia.eye.device.config.iot.ui.model.DeviceConfigWifiModel;
import com.taltalia.eye.device.config.iot.ui.presenter.DeviceConfigWifiPresenter;
import com.taltalia.eye.device.manage.common.BaseDeviceActivity;
import com.taltalia.eye.publico.helper.DeviceHelper;
import com.taltalia.eye.publico.widget.dialog.MyDialog2;
import com.taltalia.publico.utils.LogUtil;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DeviceConfigWifiActivity extends BaseDeviceActivity<DciActivityDeviceConfigWifiBinding, DeviceConfigWifiContract.Presenter> implements DeviceConfigWifiContract.View {
    /**
     * Created in initView over the list field, so it renders whatever that list holds after each
     * notify.
     */
    private DeviceWifiListAdapter adapter;

    /**
     * Same instance the adapter reads; showWifiList refills it rather than replacing it, so the
     * reference must never be reassigned.
     */
    private List<QvDeviceWifiInfo> list = new ArrayList<>();

    /**
     * Caps the dialog's password field at 28 UTF-8 bytes, not 28 characters.
     */
    private void addWatcher(MyDialog2 dialog) {
        dialog.getEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Byte length counts multi-byte characters more than once: ten 3-byte characters
                // make 30 bytes, which is over 28, so one character is removed, leaving 27.
                // Editing the Editable here fires afterTextChanged again, so trimming repeats
                // until the text fits.
                if (s.toString().getBytes(StandardCharsets.UTF_8).length > 28) {
                    s.delete(s.toString().length() - 1, s.toString().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Encrypted networks get a password prompt, while open ones get a plain confirm dialog that
     * sends an empty password.
     */
    private void showChangeWifi(QvDeviceWifiInfo info) {
        String title = String.format(getString(R.string.key_switch_device_network), info.getSsid());
        if (info.isEncrypt()) {
            MyDialog2 dialog = new MyDialog2(mContext);
            dialog.setTitle(title);
            dialog.setEditHintText(R.string.key_enter_password);
            dialog.setShowOrHideEdit(true);
            dialog.setPositiveClickListener(R.string.general_confirm, () -> {
                // An empty password leaves the dialog open and sends nothing, so the user must
                // type at least one character or cancel.
                if (dialog.getEditText().length() < 1) {
                    return;
                }
                // Dismissed before the request is sent, so a later failure is reported without the
                // dialog on screen.
                dialog.dismiss();
                getP().setWifi(info.getSsid(), dialog.getEditText());
            });
            addWatcher(dialog);
            dialog.show();
        } else {
            // The confirm action sends the SSID with an empty string as the password.
            MyDialog2 dialog = MyDialog2.Builder.GenerateCommonDialog(mContext, title, () -> getP().setWifi(info.getSsid(), ""));
            addWatcher(dialog);
            dialog.show();
        }
    }

    /**
     * Builds the form in code as two stacked EditTexts. The SSID is capped at 32 UTF-8 bytes and
     * the password at 28, using the same one-character trimming as addWatcher.
     */
    private void showInputWifiInfo() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        EditText etSsid = new EditText(mContext);
        etSsid.setTextColor(getResources().getColor(R.color.public_text));
        etSsid.setHintTextColor(getResources().getColor(R.color.public_text_hint));
        etSsid.setHint(R.string.key_ssid);

        EditText etPwd = new EditText(mContext);
        etPwd.setTextColor(getResources().getColor(R.color.public_text));
        etPwd.setHintTextColor(getResources().getColor(R.color.public_text_hint));
        etPwd.setHint(R.string.pwd_register);
        // Masks the typed password.
        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        linearLayout.addView(etSsid);
        linearLayout.addView(etPwd);
        etSsid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().getBytes(StandardCharsets.UTF_8).length > 32) {
                    s.delete(s.toString().length() - 1, s.toString().length());
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().getBytes(StandardCharsets.UTF_8).length > 28) {
                    s.delete(s.toString().length() - 1, s.toString().length());
                }
            }
        });

        new AlertDialog.Builder(mContext)
                .setView(linearLayout)
                .setPositiveButton(R.string.general_confirm, (dialog, which) -> {
                    String ssid = etSsid.getText().toString();
                    String pwd = etPwd.getText().toString();
                    // An empty SSID shows a message and returns without calling the presenter.
                    if (TextUtils.isEmpty(ssid)) {
                        showMessage(R.string.general_input_empty);
                        return;
                    }
                    // An empty password is accepted and sent as is, but a non-empty one needs at
                    // least 8 characters: "abc1234" (7 characters) is rejected.
                    if (!TextUtils.isEmpty(pwd) && pwd.length() < 8) {
                        showMessage(R.string.key_password_too_short_hint);
                        return;
                    }
                    getP().setWifi(ssid, pwd);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {

                })
                .show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitlebar(getString(R.string.key_wifi_switch));
        adapter = new DeviceWifiListAdapter(mContext, list);
        binding.rvList.setAdapter(adapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // Initial load; pull-to-refresh in setListener repeats the same call.
        getP().getWifiList();
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.srlMain.setOnRefreshListener(() -> getP().getWifiList());
        adapter.setOnItemClickListener(qvDeviceWifiInfo -> {
            // Logs the tapped entry before opening its dialog.
            LogUtil.i("info: " + qvDeviceWifiInfo.toString());
            showChangeWifi(qvDeviceWifiInfo);
        });
        binding.btManual.setOnClickListener(view -> showInputWifiInfo());
    }

    @Override
    public void showCurrentStatus(String ssid, int quality, Boolean encrypt) {
        // INVISIBLE rather than GONE keeps the row's space, so the list does not shift when there
        // is no current network.
        if (TextUtils.isEmpty(ssid)) {
            binding.llCurrent.setVisibility(View.INVISIBLE);
        } else {
            binding.llCurrent.setVisibility(View.VISIBLE);
            binding.tvCurrent.setText(ssid);
            DeviceHelper.getInstance().showDeviceSign(quality, binding.ivSign);
            // A null encrypt flag is treated as encrypted, so the lock icon shows unless encrypt
            // is explicitly false.
            binding.ivLock.setVisibility(encrypt == null || encrypt ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void showRefresh(boolean isRefreshing) {
        binding.srlMain.setRefreshing(isRefreshing);
    }

    @Override
    public void showSetWifiSuccess() {
        showMessage(R.string.key_config_success);
        // Closes the screen after success; there is no further step here.
        finish();
    }

    @Override
    public void showWifiList(List<QvDeviceWifiInfo> list) {
        // Clears and refills the shared list, then notifies, because the adapter holds this same
        // list object.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public DeviceConfigWifiContract.Presenter createPresenter() {
        return new DeviceConfigWifiPresenter(new DeviceConfigWifiModel(), this);
    }

    @Override
    protected DciActivityDeviceConfigWifiBinding getViewBinding() {
        return DciActivityDeviceConfigWifiBinding.inflate(getInflater());
    }
}
