/*
 * Fills the form from the model's remembered account, showing the mask instead of any saved
 * password, and only then hooks the password watcher. A login request checks the account and the
 * password, swaps the mask back for the saved password and hands both to the model. The visitor
 * path skips the form, and both paths end in the same result handler.
 */
package com.taltalia.eye.account.ui.presenter;

import android.text.TextUtils;

import com.taltalia.eye.account.R;
import com.taltalia.eye.account.ui.contract.LoginContract;
import com.taltalia.eye.sdk.qv.base.QvBasePresenter;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;

/**
 * Fills the form with the remembered account (its password as a mask) and logs in. A password
 * that is still the mask stands for the remembered password.
 */
public class LoginPresenter extends QvBasePresenter<LoginContract.Model, LoginContract.View>
        implements LoginContract.Presenter {
    /** What the login screen shows for a remembered password (LoginActivity.showMaskPwd). */
    public static final String PWD_MASK = "●●●●●●●●●●●●●●●";

    public LoginPresenter(LoginContract.Model model, LoginContract.View view) {
        super(model, view);
    }

    @Override
    public void init() {
        getV().showUserName(getM().getSavedAccount());
        if (TextUtils.isEmpty(getM().getSavedPassword())) {
            getV().showPassword("");
        } else {
            getV().showMaskPwd();
        }
        getV().watchPwdEditChanged();
    }

    @Override
    public void requestLogin(String userName, String password, int loginType) {
        // A null account becomes empty, so it gets the missing-e-mail message, and surrounding
        // spaces are dropped before it is matched against the saved account.
        String account = userName == null ? "" : userName.trim();
        if (TextUtils.isEmpty(account)) {
            getV().showMessage(R.string.input_email);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            getV().showMessage(R.string.input_pwd);
            return;
        }
        // The mask stands for the saved password only together with the saved account. With saved
        // account A and the mask still in the field, typing account B sends the mask string itself
        // as the password.
        boolean remembered = PWD_MASK.equals(password) && account.equals(getM().getSavedAccount());
        String pwd = remembered ? getM().getSavedPassword() : password;
        getV().showLoading();
        getM().login(account, pwd, loginType, this::onLoginResult);
    }

    @Override
    public void noLogin() {
        getV().showLoading();
        getM().visitorLogin(this::onLoginResult);
    }

    private void onLoginResult(int ret) {
        // The login result can arrive after the screen is gone, and then nothing is shown.
        if (!isViewAttached()) {
            return;
        }
        getV().hideLoading();
        // Zero is success; any other code becomes a message through QvSdkErrorUtil.
        if (ret == 0) {
            getV().showLoginSuc();
        } else {
            getV().showMessage(QvSdkErrorUtil.getSdkResult(ret));
        }
    }
}
