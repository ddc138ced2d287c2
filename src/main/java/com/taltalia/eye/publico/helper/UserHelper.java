package com.taltalia.eye.publico.helper;

import com.qing.mvpart.mvp.IView;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.entity.AppInfo;
import com.taltalia.eye.publico.entity.User;
import com.taltalia.eye.publico.event.MessageLoginChangeEvent;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.SimpleLoadListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Logs the app in: on success the user is set, the device list is loaded and the account can be
 * kept for the next start. Every attempt ends with MessageLoginChangeEvent, so that the screens
 * waiting for the login state go on.
 */
public class UserHelper {
    private static final UserHelper instance = new UserHelper();

    public static UserHelper getInstance() {
        return instance;
    }

    /**
     * @param isSave    keep the account and password for the next start
     * @param loginType QvOpenSDK.LOGIN_TYPE_*
     */
    public void userLogin(String account, String password, boolean isSave, int loginType, SimpleLoadListener listener) {
        QvOpenSDK.getInstance().userLogin(account, password, loginType, null, result -> {
            if (!result.retSuccess()) {
                AppVariate.setIsLoginSuccess(false);
                listener.onResult(result.getCode());
                EventBus.getDefault().post(new MessageLoginChangeEvent());
                return;
            }
            if (isSave) {
                AppInfo.getInstance().setAccount(account);
                AppInfo.getInstance().setPassword(password);
            }
            User user = new User();
            user.setAccount(account);
            AppVariate.setUser(user);
            AppVariate.setIsLoginSuccess(true);
            SdkDeviceCoreHelper.getInstance().initDeviceList(true, ret -> {
                listener.onResult(0);
                EventBus.getDefault().post(new MessageLoginChangeEvent());
            });
        });
    }

    /**
     * Logs out of the cloud; on success the app forgets the user, the remembered password and the
     * device list, and tells the new login state. view (may be null) shows the wait.
     */
    public void logout(IView view, SimpleLoadListener listener) {
        if (view != null) {
            view.showLoading();
        }
        QvOpenSDK.getInstance().loginOut(ret -> {
            if (view != null) {
                view.hideLoading();
            }
            if (ret == 0) {
                AppVariate.setIsLoginSuccess(false);
                AppVariate.setUser(null);
                AppInfo.getInstance().setPassword("");
                DeviceManager.clearDeviceList();
            }
            listener.onResult(ret);
            if (ret == 0) {
                EventBus.getDefault().post(new MessageLoginChangeEvent());
            }
        });
    }

    /** No-login mode: the SDK logs in with the account it keeps, if any. */
    public void noLoginInit(boolean isForce, SimpleLoadListener listener) {
        QvOpenSDK.getInstance().noLoginInit(ret -> SdkDeviceCoreHelper.getInstance().initDeviceList(false, r -> {
            listener.onResult(ret);
            EventBus.getDefault().post(new MessageLoginChangeEvent());
        }));
    }
}
