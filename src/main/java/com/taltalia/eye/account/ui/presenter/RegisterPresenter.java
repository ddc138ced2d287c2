/*
 * Runs the form through check, which returns the first problem as text, and stops with that
 * message. Otherwise it asks the model to send the code to the e-mail. On success it passes the
 * e-mail and password on as a UserCard with the e-mail register type.
 */
package com.taltalia.eye.account.ui.presenter;

import android.text.TextUtils;
import android.util.Patterns;

import com.taltalia.eye.account.R;
import com.taltalia.eye.account.entity.card.UserCard;
import com.taltalia.eye.account.ui.contract.RegisterContract;
import com.taltalia.eye.sdk.qv.base.QvBasePresenter;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;

/**
 * Checks the register form in order (e-mail, its format, password, confirmation) and has the code
 * sent; the verify screen then completes the account.
 */
public class RegisterPresenter extends QvBasePresenter<RegisterContract.Model, RegisterContract.View>
        implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View view) {
        super(model, view);
    }

    @Override
    public void requestRegister(String password, String confirmPassword, String email) {
        String message = check(password, confirmPassword, email);
        if (message != null) {
            getV().showMessage(message);
            return;
        }
        getV().showLoading();
        getM().sendVerifyCode(email, ret -> {
            if (!isViewAttached()) {
                return;
            }
            getV().hideLoading();
            if (ret == 0) {
                // false marks an e-mail account for the verify screen. The card takes the password
                // as entered, not the confirmation.
                getV().showSendVerifyCodeSucceedView(new UserCard(email, password), false);
            } else {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(ret));
            }
        });
    }

    /** The first thing wrong with the form, or null. */
    private String check(String password, String confirmPassword, String email) {
        if (TextUtils.isEmpty(email)) {
            return mContext.getString(R.string.input_email);
        }
        // Emptiness is tested first, so the format message appears only for non-empty text.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return mContext.getString(R.string.email_error);
        }
        if (TextUtils.isEmpty(password)) {
            return mContext.getString(R.string.input_pwd);
        }
        // Equal text is required, so an empty confirmation under a non-empty password reports a
        // mismatch rather than a missing field.
        if (!password.equals(confirmPassword)) {
            return mContext.getString(R.string.key_password_mismatch);
        }
        return null;
    }
}
