package com.taltalia.eye.account.ui.contract;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.eye.account.entity.card.UserCard;
import com.taltalia.publico.common.SimpleLoadListener;

/**
 * The verify step of registering: the code the cloud sent completes the account.
 */
public interface RegisterVerifyContract {

    interface Model extends IModel {
        void sendVerifyCode(String target, boolean isMobilePhone, SimpleLoadListener listener);

        void register(UserCard card, String verifyCode, boolean isMobilePhone, SimpleLoadListener listener);
    }

    interface View extends IView {
        /** true: the account is a mobile phone number; false: an e-mail address. */
        boolean getRegisterType();

        void showRegisterSucceed(String account, String pwd);

        void showSendVerifyCodeSucceedView();
    }

    interface Presenter extends IPresenter {
        void sendVerifyCode(UserCard card);

        void register(UserCard card, String verifyCode);
    }
}
