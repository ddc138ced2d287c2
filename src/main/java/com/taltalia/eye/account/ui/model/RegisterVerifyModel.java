/*
 * Picks the SDK call by the isMobilePhone flag: phone-number calls when true, e-mail calls when
 * false, with the listener passed straight through.
 */
package com.taltalia.eye.account.ui.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.account.entity.card.UserCard;
import com.taltalia.eye.account.ui.contract.RegisterVerifyContract;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.SimpleLoadListener;

/**
 * Sends the register code again and registers with it, by e-mail or by phone number.
 */
public class RegisterVerifyModel extends BaseModel implements RegisterVerifyContract.Model {

    @Override
    public void sendVerifyCode(String target, boolean isMobilePhone, SimpleLoadListener listener) {
        // The same target string is the phone number or the address, depending on the flag.
        if (isMobilePhone) {
            QvOpenSDK.getInstance().accountRegisterSendVerifyCode(target, listener);
        } else {
            QvOpenSDK.getInstance().accountRegisterSendEmailVerifyCode(target, listener);
        }
    }

    @Override
    public void register(UserCard card, String verifyCode, boolean isMobilePhone, SimpleLoadListener listener) {
        if (isMobilePhone) {
            // In the phone case the card's e-mail field carries the phone number, which goes to
            // the SDK as the account.
            QvOpenSDK.getInstance().accountRegisterByPhoneNum(card.getEmail(), card.getPassword(), verifyCode, listener);
        } else {
            QvOpenSDK.getInstance().accountRegisterByEmail(card.getEmail(), card.getPassword(), verifyCode, "", listener);
        }
    }
}
