package com.taltalia.core.start;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.publico.manager.AppStatusManager;
import com.taltalia.eye.publico.util.SpUtil;

/**
 * The app password as the settings keep it, and whether the login state is known.
 */
public class StartModel extends BaseModel implements StartContract.Model {

    @Override
    public boolean isPasswordProtect() {
        return SpUtil.getInstance().getPasswordProtect();
    }

    @Override
    public boolean checkPassword(String password) {
        return SpUtil.getInstance().getPasswordProtectNumber().equals(password);
    }

    @Override
    public boolean isLoginStateKnown() {
        return AppStatusManager.getInstance().isLoginStateKnown();
    }
}
