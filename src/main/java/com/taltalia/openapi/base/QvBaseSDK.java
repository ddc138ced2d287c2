package com.taltalia.openapi.base;

import android.os.Looper;

import com.taltalia.openapi.QvUserHelper;
import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;
import com.taltalia.qvweb.publico.entity.QvUser;

/**
 * Base of the SDK facades (QvOpenSDK, QvDeviceSDK): the user check that guards account calls, the
 * device lookup that starts device calls, and the delivery of results to the caller.
 */
public abstract class QvBaseSDK {
    /** No user is logged in, and the call needs one. */
    protected static final int ERROR_NOT_LOGGED_IN = -10002;
    /** The call is not offered in the auth mode the app has set. */
    protected static final int ERROR_AUTH_MODE = -10004;
    /** No device with this uid is known. */
    protected static final int ERROR_DEVICE_NOT_FOUND = -10006;

    /**
     * Runs once the user check has passed, with the logged-in user (null when the call needs no
     * login and nobody is logged in).
     */
    public interface OnCheckUserCallBack {
        void onCheck(QvUser user);
    }

    protected <T> void checkUser(LoadListener<T> listener, OnCheckUserCallBack callBack) {
        checkUser(listener, callBack, true);
    }

    /**
     * authModes: the auth modes (QvOpenSDK.setAuthMode) the call is offered in; none means all.
     */
    protected <T> void checkUser(LoadListener<T> listener, OnCheckUserCallBack callBack, int... authModes) {
        checkUser(listener, callBack, true, authModes);
    }

    protected <T> void checkUser(LoadListener<T> listener, OnCheckUserCallBack callBack, boolean needLogin, int... authModes) {
        int code = checkUserCode(needLogin, authModes);
        if (code != 0) {
            listener.onResult(new QvResult<>(code));
            return;
        }
        callBack.onCheck(QvVariates.getUser());
    }

    protected void checkUser(SimpleLoadListener listener, OnCheckUserCallBack callBack) {
        checkUser(listener, callBack, true);
    }

    protected void checkUser(SimpleLoadListener listener, OnCheckUserCallBack callBack, int... authModes) {
        checkUser(listener, callBack, true, authModes);
    }

    protected void checkUser(SimpleLoadListener listener, OnCheckUserCallBack callBack, boolean needLogin, int... authModes) {
        int code = checkUserCode(needLogin, authModes);
        if (code != 0) {
            listener.onResult(code);
            return;
        }
        callBack.onCheck(QvVariates.getUser());
    }

    /**
     * 0 when the call may go ahead: the current auth mode is one of authModes (or none is given),
     * and, when needLogin, a user is logged in (no-login mode has no user and needs none).
     */
    private int checkUserCode(boolean needLogin, int... authModes) {
        if (authModes != null && authModes.length > 0) {
            int mode = QvUserHelper.getInstance().getAuthMode();
            boolean allowed = false;
            for (int authMode : authModes) {
                if (authMode == mode) {
                    allowed = true;
                    break;
                }
            }
            if (!allowed) {
                return ERROR_AUTH_MODE;
            }
        }
        if (needLogin && !SDKConfig.isNoLoginMode() && QvVariates.getUser() == null) {
            return ERROR_NOT_LOGGED_IN;
        }
        return 0;
    }

    /**
     * Hands a result to the caller on the main thread; a null listener drops it.
     */
    protected <T> void dealWithCallback(LoadListener<T> listener, QvResult<T> result) {
        if (listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onResult(result);
        } else {
            RxJavaUtils.RunOnMainThread(() -> listener.onResult(result));
        }
    }

    /**
     * Resolves a device by its uid among the devices in memory; -10006 when there is none.
     */
    public void checkDevice(String umid, LoadListener<QvDevice> listener) {
        QvDevice device = QvVariates.getDirectDevice(umid);
        if (device == null) {
            listener.onResult(new QvResult<>(ERROR_DEVICE_NOT_FOUND));
        } else {
            listener.onResult(new QvResult<>(device));
        }
    }
}
