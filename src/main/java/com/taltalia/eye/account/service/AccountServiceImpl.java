package com.taltalia.eye.account.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The account module's service (/account/serviceImpl), which ARouter hands to the other modules.
 */
@Route(path = "/account/serviceImpl")
public class AccountServiceImpl implements IProvider {

    @Override
    public void init(Context context) {
    }
}
