/*
 * Reads the remembered login from AppInfo and logs in through UserHelper, passing along the
 * remember-password setting from the app's SpUtil. For a visitor, it first looks in the SDK's own
 * SpUtil for a stored visitor. Only when none is stored does it register a new one with a random
 * password, store the pair and then log in with it.
 */
package com.taltalia.eye.account.ui.model;

import android.text.TextUtils;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.account.ui.contract.LoginContract;
import com.taltalia.eye.publico.entity.AppInfo;
import com.taltalia.eye.publico.helper.UserHelper;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.SimpleLoadListener;

import java.util.UUID;

/**
 * Logs in through UserHelper (the cloud through QvOpenSDK). The visitor account is made by the
 * cloud once and kept in the SDK's no-login settings, so the same phone comes back as the same
 * visitor.
 */
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Override
    public String getSavedAccount() {
        return AppInfo.getInstance().getAccount();
    }

    @Override
    public String getSavedPassword() {
        return AppInfo.getInstance().getPassword();
    }

    @Override
    public void login(String account, String password, int loginType, SimpleLoadListener listener) {
        // Whether the password is kept is read from the app settings at each call.
        UserHelper.getInstance().userLogin(account, password, SpUtil.getInstance().getRememberPwd(), loginType, listener);
    }

    @Override
    public void visitorLogin(SimpleLoadListener listener) {
        com.taltalia.qvweb.publico.utils.SpUtil sdkSp = com.taltalia.qvweb.publico.utils.SpUtil.getInstance();
        if (!TextUtils.isEmpty(sdkSp.getNoLoginUserName())) {
            loginAsVisitor(sdkSp.getNoLoginUserName(), sdkSp.getNoLoginPassword(), listener);
            return;
        }
        // This gives sixteen hex characters: the UUID without its dashes has 32, and the first 16
        // are kept.
        String password = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        QvOpenSDK.getInstance().visitorRegisterAccount(password, result -> {
            if (!result.retSuccess()) {
                listener.onResult(result.getCode());
                return;
            }
            String account = result.getResult().getAccount();
            // The pair is stored before logging in, so a failed login still leaves this visitor
            // for the next try.
            sdkSp.setNoLoginUser(account, password);
            loginAsVisitor(account, password, listener);
        });
    }

    private void loginAsVisitor(String account, String password, SimpleLoadListener listener) {
        // A visitor never has its password remembered for the form and always logs in with the QV
        // login type.
        UserHelper.getInstance().userLogin(account, password, false, QvOpenSDK.LOGIN_TYPE_QV, listener);
    }
}
