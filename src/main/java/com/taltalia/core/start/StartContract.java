package com.taltalia.core.start;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;

/**
 * The start screen: it waits for the SDK's login state and, when the app password is on, for the
 * password, then leaves for the main screen.
 */
public interface StartContract {

    interface Model extends IModel {
        boolean isPasswordProtect();

        boolean checkPassword(String password);

        /** The SDK has told the login state already (before this screen was there to hear it). */
        boolean isLoginStateKnown();
    }

    interface View extends IView {
        void showPwdProtectDialog();

        void showLoadingComplete(boolean isFromVcc);
    }

    interface Presenter extends IPresenter {
        void setGetStoragePermission(boolean getPermission);

        void start();

        boolean checkPwd(String password);

        void onLoginStateChange(boolean isLogin);
    }
}
