package com.taltalia.eye.account.ui.contract;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.publico.common.SimpleLoadListener;

/**
 * The login screen: log in with an account and password, or as a visitor.
 */
public interface LoginContract {

    interface Model extends IModel {
        /** The account last logged in with, and its password when it was remembered. */
        String getSavedAccount();

        String getSavedPassword();

        void login(String account, String password, int loginType, SimpleLoadListener listener);

        /** Logs in with the phone's visitor account, which the cloud makes at the first visit. */
        void visitorLogin(SimpleLoadListener listener);
    }

    interface View extends IView {
        void showUserName(String userName);

        void showPassword(String psw);

        void showMaskPwd();

        void watchPwdEditChanged();

        void showLoginSuc();

        void showMessage(int resId);
    }

    interface Presenter extends IPresenter {
        void init();

        void requestLogin(String userName, String password, int loginType);

        void noLogin();
    }
}
