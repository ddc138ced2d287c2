/*
 * Shows one device transfer record passed in through the launching Intent and lets the user
 * accept, reject or cancel it, each after a confirmation dialog. setListener reads the
 * "transfer_type" flag and the serialized record from the extras, wires the three buttons, chooses
 * which controls are visible and creates the list adapter. processLogic then asks the presenter
 * for each device's online state and fills the adapter from the same record. processLogic
 * dereferences the adapter that only setListener creates, so it relies on setListener having run
 * first. The presenter reports back through showTransferenceResult and updateDevOnline.
 */
package com.taltalia.eye.setting.ui.deviceTransfer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltalia.eye.publico.base.TitlebarBaseActivity;
import com.taltalia.eye.publico.util.NetworkUtils;
import com.taltalia.eye.publico.widget.dialog.MyDialog2;
import com.taltalia.eye.setting.R;
import com.taltalia.eye.setting.databinding.ActivitySelectTrandferDetailsBinding;
import com.taltalia.eye.setting.ui.deviceTransfer.contract.SelectDeviceToTransferContract;
import com.taltalia.eye.setting.ui.deviceTransfer.model.SelectDeviceToTransferModel;
import com.taltalia.eye.setting.ui.deviceTransfer.presenter.SelectDeviceToTransferPresenter;
import com.taltalia.eye.setting.ui.view.deviceTransfer.adapter.DeviceTransferSelectAdapter;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp.ContentBean.TransferenceList;

public class SelectTransferDetailsActivity extends TitlebarBaseActivity<ActivitySelectTrandferDetailsBinding, SelectDeviceToTransferContract.Presenter>
        implements SelectDeviceToTransferContract.View {
    /**
     * Created once in setListener; processLogic and updateDevOnline both dereference it.
     */
    private DeviceTransferSelectAdapter selectChannelAdapter;
    /**
     * Stays null when there are no extras or no "transfer_info" entry; it supplies the code,
     * friendUuid and device list used by every action.
     */
    private TransferenceList qvTransferInfo;
    private MyDialog2 myDialog2;
    /**
     * Decides the layout: true hides rlDeviceTransferFrom and shows the cancel button, false does
     * the opposite.
     */
    boolean isTransferTo = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitlebar(getString(R.string.K8714_DeviceTransfer));
    }

    @Override
    public void processLogic() {
        super.processLogic();
        if (qvTransferInfo != null && qvTransferInfo.devInfoArray != null) {
            // The online-state query goes out before the rows are bound; each answer comes back
            // through updateDevOnline, which refreshes only the matching row.
            getP().queryDevOnlineState(qvTransferInfo.devInfoArray);
            selectChannelAdapter.setNewData(qvTransferInfo.devInfoArray);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getBoolean yields false when the key is absent, so a missing flag selects the
            // accept/reject layout.
            isTransferTo = bundle.getBoolean("transfer_type");
            qvTransferInfo = (TransferenceList) bundle.getSerializable("transfer_info");
        }
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        if (qvTransferInfo != null)
            binding.tvUserName.setText(qvTransferInfo.userInfo.friendMemo);

        // The network check runs before any dialog, so offline taps only show a message and
        // nothing is sent.
        binding.btAccept.setOnClickListener(v -> {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                showMessage(R.string.key_general_network_unavailable);
                return;
            }
            // Each tap builds a new dialog into the shared field, and the button lambdas dismiss
            // whichever dialog the field holds.
            myDialog2 = new MyDialog2(mContext);
            myDialog2.setMessage(R.string.K8730_AcceptConfirm);
            myDialog2.setPositiveClickListener(R.string.key_ok, () -> {
                // If the code or userInfo is missing, the request is skipped silently but the
                // dialog still closes.
                if (qvTransferInfo != null && qvTransferInfo.userInfo != null && qvTransferInfo.code != null)
                    getP().auditTransferenceDevice("accept", qvTransferInfo.code, qvTransferInfo.userInfo.friendUuid);
                myDialog2.dismiss();
            });
            myDialog2.setNegativeClickListener(R.string.key_cancel, () -> myDialog2.dismiss());
            myDialog2.show();
        });
        // Same flow as accept, but sends the "reject" action with the same code and friendUuid.
        binding.btReject.setOnClickListener(v -> {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                showMessage(R.string.key_general_network_unavailable);
                return;
            }
            myDialog2 = new MyDialog2(mContext);
            myDialog2.setMessage(R.string.K8729_RejectConfirm);
            myDialog2.setPositiveClickListener(R.string.key_ok, () -> {
                if (qvTransferInfo != null && qvTransferInfo.userInfo != null && qvTransferInfo.code != null)
                    getP().auditTransferenceDevice("reject", qvTransferInfo.code, qvTransferInfo.userInfo.friendUuid);
                myDialog2.dismiss();
            });
            myDialog2.setNegativeClickListener(R.string.key_cancel, () -> myDialog2.dismiss());
            myDialog2.show();
        });
        binding.btCancelTransfer.setOnClickListener(v -> {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                showMessage(R.string.key_general_network_unavailable);
                return;
            }
            myDialog2 = new MyDialog2(mContext);
            myDialog2.setMessage(R.string.K8724_TransferConfirm);
            myDialog2.setPositiveClickListener(R.string.key_ok, () -> {
                if (qvTransferInfo != null && qvTransferInfo.userInfo != null && qvTransferInfo.code != null)
                    getP().cancelTransferenceDevice(qvTransferInfo.userInfo.friendUuid, qvTransferInfo.code);
                myDialog2.dismiss();
            });
            myDialog2.setNegativeClickListener(R.string.key_cancel, () -> myDialog2.dismiss());
            myDialog2.show();
        });

        if (isTransferTo) {
            binding.rlDeviceTransferFrom.setVisibility(View.GONE);
            binding.btCancelTransfer.setVisibility(View.VISIBLE);
        } else {
            binding.rlDeviceTransferFrom.setVisibility(View.VISIBLE);
            binding.btCancelTransfer.setVisibility(View.GONE);
        }

        // The null check keeps a single adapter even if setListener runs again.
        if (selectChannelAdapter == null) {
            selectChannelAdapter = new DeviceTransferSelectAdapter();
            binding.rvList.setAdapter(selectChannelAdapter);
        }
    }

    @Override
    public void showTransferenceResult(int type) {
        // Only 0 counts as success; any other value shows the failure message and leaves the
        // screen open.
        if (type == 0) {
            showMessage(R.string.key_ret_success);
            //返回结果
            setResult(RESULT_OK);
            // setResult comes before finish so the launching activity receives RESULT_OK.
            finish();
        } else
            showMessage(R.string.key_ret_fail);
    }

    @Override
    public void updateDevOnline(TransferenceList.DevInfoArray devInfoArray) {
        if (qvTransferInfo.devInfoArray != null && !qvTransferInfo.devInfoArray.isEmpty()) {
            // indexOf relies on DevInfoArray's equals to find the row; the position it returns is
            // the one rebound.
            int index = qvTransferInfo.devInfoArray.indexOf(devInfoArray);
            selectChannelAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public SelectDeviceToTransferContract.Presenter createPresenter() {
        return new SelectDeviceToTransferPresenter(new SelectDeviceToTransferModel(), this);
    }

    @Override
    protected ActivitySelectTrandferDetailsBinding getViewBinding() {
        return ActivitySelectTrandferDetailsBinding.inflate(getInflater());
    }

}
