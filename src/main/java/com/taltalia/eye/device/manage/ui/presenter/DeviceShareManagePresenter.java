/*
 * Presents the list of users a device is shared with and lets the owner rename or remove them.
 * Each model call reports back with an SDK code, and non-zero codes are turned into text through
 * QvSdkErrorUtil. Successful changes either reload the list or update the user locally.
 */
package com.taltalia.eye.device.manage.ui.presenter;

import android.text.TextUtils;

import com.taltalia.eye.device.manage.R;
import com.taltalia.eye.device.manage.common.BaseDevicePresenter;
import com.taltalia.eye.device.manage.ui.contract.DeviceShareManageContract;
import com.taltalia.eye.publico.entity.User;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;

public class DeviceShareManagePresenter extends BaseDevicePresenter<DeviceShareManageContract.Model, DeviceShareManageContract.View> implements DeviceShareManageContract.Presenter {
    public DeviceShareManagePresenter(DeviceShareManageContract.Model model, DeviceShareManageContract.View view) {
        super(model, view);
    }

    /**
     * The refresh indicator is turned on before the request and off after any result, but only
     * while the view is still attached.
     */
    @Override
    public void getShareList(String cid) {
        getV().showRefresh(true);
        getM().getShareList(cid, result -> {
            if (!isViewAttached()) return;
            if (result.retSuccess()) {
                getV().showShareList(result.getResult());
            } else {
                String msg = QvSdkErrorUtil.getSdkResult(result.getCode());
                getV().showMessage(msg);
            }
            getV().showRefresh(false);
        });
    }

    @Override
    public void modifyRemark(String cid, User user, String remark) {
        // An empty remark is rejected with a message before any loading is shown or any request is
        // sent.
        if (TextUtils.isEmpty(remark)) {
            getV().showMessage(R.string.general_input_empty);
            return;
        }
        getV().showLoading();
        getM().modifyRemark(user, remark, getSimpleLoadListener(code -> {
            if (code == 0) {
                getV().showRemarkModifySuccess();
                getShareList(cid);
            } else {
                String msg = QvSdkErrorUtil.getSdkResult(code);
                getV().showMessage(msg);
            }
        }));
    }

    @Override
    public void removeDeviceShare(String cid, User user) {
        getV().showLoading();
        getM().removeDeviceShare(cid, user, getSimpleLoadListener(code -> {
            // The message for the code is shown on success too; the list is reloaded only when the
            // code is 0.
            String msg = QvSdkErrorUtil.getSdkResult(code);
            getV().showMessage(msg);
            if (code == 0)
                getShareList(cid);
        }));
    }



    /**
     * Uses the same model call as modifyRemark. On success it copies the alias into the given user
     * and redraws it instead of reloading the list. Failures go to showResult with the raw code.
     */
    @Override
    public void setAlias(User user, String alias) {
        getV().showLoading();
        getM().modifyRemark(user, alias, getSimpleLoadListener(code -> {
            if (code == 0) {
                user.setMemoName(alias);
                getV().showShareInfo(user);
                getV().showModifyAliasSuccess();
            } else {
                getV().showResult(code);
            }
        }));
    }
}
