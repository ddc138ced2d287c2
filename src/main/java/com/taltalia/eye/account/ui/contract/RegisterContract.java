package com.taltalia.eye.account.ui.contract;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.eye.account.entity.card.UserCard;
import com.taltalia.publico.common.SimpleLoadListener;

/**
 * The register screen: checks the form and has the cloud send a verify code to the e-mail.
 */
public interface RegisterContract {

    interface Model extends IModel {
        void sendVerifyCode(String email, SimpleLoadListener listener);
    }

    interface View extends IView {
        void showRegisterCompleted(String email, String pwd);

        void showSendVerifyCodeSucceedView(UserCard card, boolean registerType);
    }

    interface Presenter extends IPresenter {
        void requestRegister(String password, String confirmPassword, String email);
    }
}
