/*
 * Drives the recipient picker. A keyword search shows a loading indicator, then the found user, a
 * not-found hint or an error message. A submit reports plain success or failure to the view.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.presenter;

import com.qing.mvpart.mvp.BasePresenter;
import com.taltalia.eye.publico.entity.User;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.eye.setting.ui.deviceTransfer.contract.SelectUserToTransferContract;

import java.util.List;

public class SelectUserToTransferPresenter extends BasePresenter<SelectUserToTransferContract.Model, SelectUserToTransferContract.View>
        implements SelectUserToTransferContract.Presenter {

    public SelectUserToTransferPresenter(SelectUserToTransferContract.Model model, SelectUserToTransferContract.View view) {
        super(model, view);
    }

    @Override
    public void queryUser(String keyword) {
        getV().showLoading();

        getM().queryUser(keyword, result -> {
            // Results that arrive after the view detaches are dropped, and hideLoading is not
            // called for them.
            if (!isViewAttached()) return;

            getV().hideLoading();
            // Code 0 shows the found user. -10009 shows the not-found hint. Any other code is turned
            // into a message by QvSdkErrorUtil.
            switch (result.getCode()) {
                case 0:
                    User user = result.getResult();
                    getV().showUserFind(user);
                    break;
                case -10009:
                    // The keyword is passed back so the view can say which search found nobody.
                    getV().showUserNotFind(keyword);
                    break;
                default:
                    String msg = QvSdkErrorUtil.getSdkResult(result.getCode());
                    getV().showMessage(msg);
                    break;
            }
        });
    }

    @Override
    public void resetUserInfo() {
        // Only the view is reset; the presenter keeps no search state.
        getV().resetUserInfoUi();
    }

    @Override
    public void submitTransfer(int type, String duid, List<String> appUserIds) {
        getV().showLoading();
        getM().submitTransfer(type, duid, appUserIds, resultCode -> {
            if (!isViewAttached()) return;

            getV().hideLoading();
            // Only result code 0 counts as success; for example, -1 reports false.
            getV().submitState(resultCode == 0);
        });
    }
}
