/*
 * Both actions take the UserCard from the register screen and the view's register type, so one
 * card serves both a phone number and an e-mail. Each action shows loading and waits for the
 * model's result code. It drops the result if the view has gone, and otherwise shows success or
 * the SDK's message for that code.
 */
package com.taltalia.eye.account.ui.presenter;

import android.text.TextUtils;

import com.taltalia.eye.account.R;
import com.taltalia.eye.account.entity.card.UserCard;
import com.taltalia.eye.account.ui.contract.RegisterVerifyContract;
import com.taltalia.eye.sdk.qv.base.QvBasePresenter;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;

/**
 * Sends the register code again on request and registers the account with the code entered.
 */
public class RegisterVerifyPresenter extends QvBasePresenter<RegisterVerifyContract.Model, RegisterVerifyContract.View>
        implements RegisterVerifyContract.Presenter {

    public RegisterVerifyPresenter(RegisterVerifyContract.Model model, RegisterVerifyContract.View view) {
        super(model, view);
    }

    @Override
    public void sendVerifyCode(UserCard card) {
        getV().showLoading();
        // The card's e-mail field is the target in both register types.
        getM().sendVerifyCode(card.getEmail(), getV().getRegisterType(), ret -> {
            if (!isViewAttached()) {
                return;
            }
            getV().hideLoading();
            if (ret == 0) {
                getV().showSendVerifyCodeSucceedView();
            } else {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(ret));
            }
        });
    }

    @Override
    public void register(UserCard card, String verifyCode) {
        // Only an empty field is refused here; the code's length and content are left to the
        // cloud.
        if (TextUtils.isEmpty(verifyCode)) {
            getV().showMessage(mContext.getString(R.string.key_check_code_len_tip));
            return;
        }
        getV().showLoading();
        getM().register(card, verifyCode.trim(), getV().getRegisterType(), ret -> {
            if (!isViewAttached()) {
                return;
            }
            getV().hideLoading();
            if (ret == 0) {
                // The view gets the card's account and password, the pair just registered.
                getV().showRegisterSucceed(card.getEmail(), card.getPassword());
            } else {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(ret));
            }
        });
    }
}
