/*
 * Forwards the register form's e-mail to the cloud SDK, which sends the code there and reports its
 * result code to the listener unchanged.
 */
package com.taltalia.eye.account.ui.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.account.ui.contract.RegisterContract;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.SimpleLoadListener;

/**
 * Asks the cloud (QvOpenSDK) for a register code by e-mail.
 */
public class RegisterModel extends BaseModel implements RegisterContract.Model {

    @Override
    public void sendVerifyCode(String email, SimpleLoadListener listener) {
        QvOpenSDK.getInstance().accountRegisterSendEmailVerifyCode(email, listener);
    }
}
