package com.taltalia.core.start;

import com.qing.mvpart.mvp.BasePresenter;
import com.taltalia.eye.publico.util.SpUtil;

/**
 * Starts once the permissions are settled: asks for the app password when it is on, and completes
 * when the password (if any) is right and the SDK has told the login state.
 */
public class StartPresenter extends BasePresenter<StartContract.Model, StartContract.View> implements StartContract.Presenter {
    private boolean getStoragePermission;
    private boolean started;
    private boolean passwordPassed;
    private boolean loginStateKnown;

    public StartPresenter(StartContract.Model model, StartContract.View view) {
        super(model, view);
    }

    @Override
    public void setGetStoragePermission(boolean getPermission) {
        getStoragePermission = getPermission;
    }

    @Override
    public void start() {
        if (!getStoragePermission || started) {
            return;
        }
        started = true;
        loginStateKnown |= getM().isLoginStateKnown();
        passwordPassed = !getM().isPasswordProtect();
        if (!passwordPassed) {
            getV().showPwdProtectDialog();
        }
        complete();
    }

    @Override
    public boolean checkPwd(String password) {
        if (!getM().checkPassword(password)) {
            return false;
        }
        passwordPassed = true;
        SpUtil.getInstance().setAppSkill(false);
        complete();
        return true;
    }

    @Override
    public void onLoginStateChange(boolean isLogin) {
        loginStateKnown = true;
        complete();
    }

    private void complete() {
        if (started && passwordPassed && loginStateKnown && isViewAttached()) {
            getV().showLoadingComplete(false);
        }
    }
}
