/*
 * Runs the device control screen: toggles for video, flip, LED, HDR and infrared mode, links to
 * the SD card, volume and summer-time screens, and a reboot action. Each action goes through the
 * presenter, which reports back through the show* methods. The screen keeps only the device uid
 * from the launching intent and the last infrared mode shown. The toggle clicks check connectivity
 * first and show a message instead of calling the presenter when offline. If the network is down
 * at start, hideView swaps the settings view for an overlay whose retry button re-queries the
 * device state.
 */
package com.taltalia.eye.device.config.iot.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.taltalia.core.ui.activity.PublicChooseActivity;
import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.device.config.iot.databinding.DciActivityDeviceControlBinding;
import com.taltalia.eye.device.config.iot.ui.contract.DeviceControlContract;
import com.taltalia.eye.device.config.iot.ui.model.DeviceControlModel;
import com.taltalia.eye.device.config.iot.ui.presenter.DeviceControlPresenter;
import com.taltalia.eye.device.manage.common.BaseDeviceActivity;
import com.taltalia.eye.publico.widget.dialog.MyDialog2;
import com.taltalia.qvlib.util.QvNetUtil;

public class DeviceControlActivity extends BaseDeviceActivity<DciActivityDeviceControlBinding, DeviceControlContract.Presenter> implements DeviceControlContract.View {
    /**
     * Request code matched in onActivityResult to pick out the infrared-mode chooser's result.
     */
    private static final int FUNCTION_CHOOSE_INFRARED_LIGHT_MODE = 0;
    /**
     * Index of the current infrared mode as last reported through showInfraredLight. It is passed
     * to the chooser as its preselected row.
     */
    private int currentInfraredLightMode = 0;
    /**
     * Read in initView and forwarded unchanged to the volume and summer-time screens.
     */
    private String uId;

    private void switchInfraredLightMode() {
        startActivityForResult(PublicChooseActivity.class, FUNCTION_CHOOSE_INFRARED_LIGHT_MODE, intent -> {
            intent.putExtra("intent_title", getString(R.string.key_infrared_light));
            // The order sets each index: 0 night, 1 daylight, 2 automatic. This matches the switch
            // in showInfraredLight, so the chooser's returned index can go straight to the
            // presenter.
            String[] items = {
                    String.format(getString(R.string.key_mode_x), getString(R.string.key_night)),
                    String.format(getString(R.string.key_mode_x), getString(R.string.key_daylight)),
                    String.format(getString(R.string.key_mode_x), getString(R.string.key_automatic))
            };
            intent.putExtra("intent_items", items);
            intent.putExtra("intent_current_choose", currentInfraredLightMode);
        });
    }

    @Override
    public void hideView() {
        // Hides the settings view and shows the offline overlay; showView does the reverse.
        binding.svWindow.setVisibility(View.GONE);
        binding.clNetworkUnavailable.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitlebar(getString(R.string.key_device_control));
        uId = getIntent().getStringExtra("intent_device_uid");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts when the result is OK and data is present. A missing return value falls back
        // to index 0 (night).
        if (requestCode == FUNCTION_CHOOSE_INFRARED_LIGHT_MODE && resultCode == Activity.RESULT_OK && data != null) {
            getP().setInfraredLightMode(data.getIntExtra("intent_ret_choose", 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the chooser or a sub-screen, so the
        // view is repainted from the presenter's current state.
        getP().showAllInfo();
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // The device is queried only when the phone reports a connection; otherwise the overlay is
        // shown and nothing is requested.
        if (QvNetUtil.isNetworkConnected(mContext)) {
            //网络畅通
            getP().queryCurrentState();
            getP().queryDeviceInfo();
        }else{
            hideView();
            showMessage(R.string.key_network_unavailable);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Returning true consumes every touch on the overlay, so the hidden controls behind it
        // cannot be tapped.
        binding.clNetworkUnavailable.clNetworkUnavailable.setOnTouchListener((v, event) -> true);
        binding.ovVideo.setOnClickListener(v -> {
            if (QvNetUtil.isNetworkConnected(mContext)) {
                getP().videoSwitch();
            } else {
                showMessage(R.string.key_network_unavailable);
            }
        });
        binding.ovVideoFlip.setOnClickListener(v -> {
            if (QvNetUtil.isNetworkConnected(mContext)) {
                getP().videoFlipSwitch();
            } else {
                showMessage(R.string.key_network_unavailable);
            }
        });
        binding.ovLedControl.setOnClickListener(v -> {
            if (QvNetUtil.isNetworkConnected(mContext)) {
                getP().ledSwitch();
            } else {
                showMessage(R.string.key_network_unavailable);
            }
        });
        binding.ovHdrControl.setOnClickListener(v -> {
            if (QvNetUtil.isNetworkConnected(mContext)) {
                getP().hdrSwitch();//网络畅通
            } else {
                showMessage(R.string.key_network_unavailable);
            }
        });
        // Opens the SD card screen without a connectivity check. Whether it can be tapped depends
        // on the clickable flag set in showSdCardStatus.
        binding.ovSdCard.setOnClickListener(view -> startActivityOnBind(DeviceTfCardConfigActivity.class));
        // The reboot is sent only after the user confirms in the common dialog.
        binding.btReboot.setOnClickListener(view -> MyDialog2.Builder.ShowCommonDialog(mContext, R.string.key_device_restart, () -> getP().reboot()));
        // Also has no connectivity check. showInfraredLight disables clicks on this row when the
        // mode is not editable.
        binding.ovInfraredLight.setOnClickListener(view -> switchInfraredLightMode());
        binding.ovVolumeSetting.setOnClickListener(view -> {
            // Both sub-screens get the uid under the same extra key this screen was started with.
            Intent intent = new Intent(DeviceControlActivity.this, DeviceVolumSettingActivity.class);
            intent.putExtra("intent_device_uid", uId);
            startActivity(intent);
        });

        binding.ovSummerTimeSetting.setOnClickListener(view -> {
            Intent intent = new Intent(DeviceControlActivity.this, SummerTimeSettingActivity.class);
            intent.putExtra("intent_device_uid", uId);
            startActivity(intent);
        });

        // The retry button re-queries only the current state, not the device info. It does not
        // call showView itself, so the overlay stays until the presenter calls showView.
        binding.clNetworkUnavailable.btRetry1.setOnClickListener(v->{
            if (QvNetUtil.isNetworkConnected(mContext)) {
                getP().queryCurrentState();//网络畅通
            } else {
                showMessage(R.string.key_network_unavailable);
            }
        });
    }

    @Override
    public void showHdrSwitch(boolean opened) {
        binding.ovHdrControl.setSwitchStatus(opened);
    }

    @Override
    public void showInfraredLight(int mode, boolean editable) {
        // Saved so the next chooser opens with this mode already selected.
        this.currentInfraredLightMode = mode;
        // A non-editable mode hides the arrow and blocks clicks, so the chooser cannot be opened.
        binding.ovInfraredLight.setShowArrow(editable);
        binding.ovInfraredLight.setClickable(editable);
        switch (mode) {
            case 0:
                binding.ovInfraredLight.setNameEnd(R.string.key_night);
                break;
            case 1:
                binding.ovInfraredLight.setNameEnd(R.string.key_daylight);
                break;
            case 2:
                binding.ovInfraredLight.setNameEnd(R.string.key_automatic);
                break;
            // An unknown mode leaves the row's label as it was, but the field above still stores
            // that value.
            default:
                break;
        }
    }

    @Override
    public void showLedSwitch(boolean opened) {
        binding.ovLedControl.setSwitchStatus(opened);
    }

    @Override
    public void showOrHideView(int type, boolean show) {
        // GONE removes the row from the layout, so hidden rows leave no gap.
        int state = show ? View.VISIBLE : View.GONE;
        // Type codes are fixed here: 0 video, 1 flip, 2 LED, 3 SD card, 4 reboot, 5 infrared, 6
        // smart switch, 7 volume, 8 summer time, 9 HDR. Any other value is ignored.
        switch (type) {
            case 0://视频
                binding.ovVideo.setVisibility(state);
                break;
            case 1://翻转
                binding.ovVideoFlip.setVisibility(state);
                break;
            case 2://灯光
                binding.ovLedControl.setVisibility(state);
                break;
            case 3://存储卡
                binding.ovSdCard.setVisibility(state);
                break;
            case 4://重启
                binding.btReboot.setVisibility(state);
                break;
            case 5:
                binding.ovInfraredLight.setVisibility(state);
                break;
            case 6:
                binding.ovSmartSwitch.setVisibility(state);
                break;
            case 7:
                binding.ovVolumeSetting.setVisibility(state);
                break;
            case 8:
                binding.ovSummerTimeSetting.setVisibility(state);
                break;
            case 9:
                binding.ovHdrControl.setVisibility(state);
                break;
            default:
                break;
        }

    }

    @Override
    public void showRebootSuccess() {
        showMessage(R.string.key_device_reboot);
    }

    @Override
    public void showSdCardStatus(boolean clickable, boolean isError, String status) {
        // Passes 0 when there is no error, which clears the icon; otherwise it shows the error
        // drawable.
        binding.ovSdCard.setIcon(isError ? R.drawable.preview_btn_sderror : 0);
        binding.ovSdCard.setClickable(clickable);
        // The status text is shown as given by the presenter.
        binding.ovSdCard.setNameEnd(status);
    }

    @Override
    public void showVideoFlipSwitch(boolean opened) {
        binding.ovVideoFlip.setSwitchStatus(opened);
    }

    @Override
    public void showVideoSwitch(boolean opened) {
        binding.ovVideo.setSwitchStatus(opened);
    }

    @Override
    public void showView() {
        binding.svWindow.setVisibility(View.VISIBLE);
        binding.clNetworkUnavailable.getRoot().setVisibility(View.GONE);
    }

    @Override
    public DeviceControlContract.Presenter createPresenter() {
        // Each screen instance builds its own model and presenter, with this activity as the view.
        return new DeviceControlPresenter(new DeviceControlModel(), this);
    }

    @Override
    protected DciActivityDeviceControlBinding getViewBinding() {
        return DciActivityDeviceControlBinding.inflate(getInflater());
    }
}
