package com.taltalia.eye.publico.manager;

import com.taltalia.eye.publico.event.MessageLoginChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The app's state in this process: whether it went through its start screen (status 0 once it
 * has) and whether the SDK has told the login state yet, so that a start screen opened after that
 * does not wait for it again.
 */
public class AppStatusManager {
    private static final AppStatusManager instance = new AppStatusManager();
    private int appStatus = -1;
    private volatile boolean loginStateKnown;

    public static AppStatusManager getInstance() {
        return instance;
    }

    /** Listens for the login state; the app calls it once when it starts. */
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onLoginStateChange(MessageLoginChangeEvent event) {
        loginStateKnown = true;
    }

    public boolean isLoginStateKnown() {
        return loginStateKnown;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
