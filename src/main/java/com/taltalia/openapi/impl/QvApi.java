/*
 * Implements account, device, LAN-search and sharing operations. Most of them post to the cloud
 * through QvCloudCaller via the private call helpers. Those helpers note whether a session token
 * existed when the call started and, on ERROR_USER_NOT_FOUND, tell the account-deleted listener.
 * Logins go through login, which stores the returned token before the user. The token store, login
 * path and login body are protected hooks that QvApi2 overrides. Static state is shared by both
 * auth versions: the two listeners, and an online-status map that getDeviceList and
 * getDeviceOnlineStatus fill and getDeviceOnlineStatusDirect reads. LAN methods scan through
 * QvDeviceSDK instead of calling the cloud.
 */
package com.taltalia.openapi.impl;

import com.google.gson.reflect.TypeToken;
import com.taltalia.cloud.doorbell.QvLicenseInfo;
import com.taltalia.core.QvUserAuthCore;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.openapi.QvUserHelper;
import com.taltalia.openapi.QvVariates;
import com.taltalia.openapi.api.QvApiInterface;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceBindInfo;
import com.taltalia.publico.entity.QvLanSearchInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.QvDeviceHelper;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.qvweb.publico.utils.SpUtil;
import com.taltalia.qvweb.userauth.bean.json.request.IsAcceptShareRepContent;
import com.taltalia.qvweb.userauth.bean.json.response.GetShareApplyDeviceListResp;
import com.taltalia.qvweb.userauth.bean.response.ApplyVisitorAccountResp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import static com.taltalia.openapi.impl.QvCloudCaller.body;

/**
 * The cloud account server, first auth version: the login sends the SHA-256 of the password, and
 * the session token it returns is kept by the user-auth core and sent as the X-Token header. Every
 * password goes to the cloud as its SHA-256 only.
 */
public class QvApi implements QvApiInterface {
    /**
     * The constructor is protected, so QvApi2 can subclass this while each class still keeps its
     * own single instance.
     */
    private static final QvApi INSTANCE = new QvApi();
    /**
     * Built once and reused by getDeviceList, so Gson parses the reply into a list of CloudDevice.
     */
    private static final Type DEVICE_LIST = new TypeToken<List<CloudDevice>>() {}.getType();

    // Shared by both auth versions: QvOpenSDK switches its API instance at start.
    private static QvOpenSDK.OnDeviceInfoChangeListener deviceInfoChangeListener;
    /**
     * Read by checkDeleted; while it is null, a vanished account goes unreported.
     */
    private static QvOpenSDK.OnCheckAccountDeletedListener accountDeletedListener;
    /**
     * Maps a uid to the last online value the cloud reported for it. Entries are added or
     * overwritten, never removed. A ConcurrentHashMap rejects null keys and values.
     */
    private static final Map<String, Integer> onlineStatus = new ConcurrentHashMap<>();

    public static QvApi getInstance() {
        return INSTANCE;
    }

    protected QvApi() {
    }

    /** A device as the cloud lists it; share 1 means shared with the account by its owner. */
    static class CloudDevice {
        /**
         * Gson fills these fields by their JSON names; numbers missing from the reply stay 0.
         */
        String uid;
        String name;
        String username;
        String password;
        String authCode;
        int channelNum;
        String model;
        String ability;
        int cloudType;
        int share;
        /**
         * Copied into onlineStatus by getDeviceList, not into the QvDevice.
         */
        int online;

        /**
         * Builds the SDK device from the cloud fields. share sets the from-share flag, and online
         * is left out.
         */
        QvDevice toDevice() {
            QvDevice device = new QvDevice();
            device.setUmid(uid);
            device.setDevName(name);
            device.setUsername(username);
            device.setPassword(password);
            device.setAuthCode(authCode);
            // A count of 0, or a missing count, becomes 1, so the device always has at least one
            // channel.
            device.setChannelNum(Math.max(channelNum, 1));
            device.setModel(model);
            // The cloud's ability string goes into the device's transparent base data.
            device.setTransparentBasedata(ability);
            device.setCloudType(cloudType);
            device.setFromShare(share);
            // Called after every other setter, so it receives the fully filled device.
            device.setChannelList(QvDeviceHelper.getInstance().generateChannelInfo(device));
            return device;
        }
    }

    /**
     * The login reply: the session token and the user it belongs to.
     */
    static class LoginData {
        String token;
        QvUser user;
    }

    /**
     * The reply of getDeviceDynamicPwd, copied onto the local device.
     */
    static class DynamicPwd {
        String password;
        String dataEncodeKey;
        long expiredTime;
    }

    /**
     * The first version's token lives in QvUserAuthCore. QvCloudCaller's interceptor reads both
     * stores and sends the second version's token first when both are set.
     */
    protected String getToken() {
        return QvUserAuthCore.getInstance().getToken();
    }

    protected void setToken(String token) {
        QvUserAuthCore.getInstance().setToken(token);
    }

    /**
     * The second version overrides this with its own path.
     */
    protected String loginCall() {
        return "user/login";
    }

    /**
     * Sends the SHA-256 of the password. QvApi2 replaces this body with a nonce, a time and a
     * sign.
     */
    protected Map<String, Object> loginBody(String loginName, String pwdHash, int loginType) {
        return body("username", loginName, "password", pwdHash, "loginType", loginType);
    }

    /** A call made with a session that finds its account gone tells the account-deleted listener. */
    private int checkDeleted(boolean withSession, int code) {
        // Fires only for calls that carried a session, so a login that fails with -10009 triggers
        // nothing. The code is returned unchanged so callers can pass it straight on.
        if (withSession && code == QvCloudCaller.ERROR_USER_NOT_FOUND && accountDeletedListener != null) {
            accountDeletedListener.onDeleted();
        }
        return code;
    }

    private <T> QvObservable call(String call, Object body, Type type, LoadListener<T> listener) {
        // Captured before sending, so a token cleared while the request is in flight does not
        // change the outcome.
        boolean withSession = getToken() != null;
        QvObservable observable = new QvObservable();
        // The request's Disposable goes into the returned QvObservable, and the caller's listener
        // runs after the deleted-account check.
        observable.setDisposable(QvCloudCaller.post(call, body, type, (LoadListener<T>) result -> {
            checkDeleted(withSession, result.getCode());
            listener.onResult(result);
        }));
        return observable;
    }

    private void call(String call, Object body, SimpleLoadListener listener) {
        boolean withSession = getToken() != null;
        // Because checkDeleted returns its code, the listener gets exactly the cloud's code.
        QvCloudCaller.post(call, body, code -> listener.onResult(checkDeleted(withSession, code)));
    }

    /**
     * A failure forwards only the code. On success the token is stored first, then the user gets
     * pwdHash (null for a token login) and is handed to QvUserHelper, so isLoginSuccess holds
     * before the listener runs.
     */
    private void login(String call, Object body, String pwdHash, LoadListener<QvUser> listener) {
        call(call, body, LoginData.class, (LoadListener<LoginData>) result -> {
            if (!result.retSuccess()) {
                listener.onResult(new QvResult<>(result.getCode()));
                return;
            }
            LoginData data = result.getResult();
            setToken(data.token);
            data.user.setPwd(pwdHash);
            QvUserHelper.getInstance().setLoginRet(data.user);
            listener.onResult(new QvResult<>(data.user));
        });
    }

    @Override
    public boolean isLoginSuccess() {
        // Both halves are needed: a token with no stored user still counts as logged out.
        return getToken() != null && QvUserHelper.getInstance().getUser() != null;
    }

    @Override
    public void setDeviceInfoChangeListener(QvOpenSDK.OnDeviceInfoChangeListener listener) {
        // The field is static, so a listener set through either auth version's instance serves
        // both.
        deviceInfoChangeListener = listener;
    }

    @Override
    public void setCheckAccountDeletedListener(QvOpenSDK.OnCheckAccountDeletedListener listener) {
        accountDeletedListener = listener;
    }

    @Override
    public void userLogin(String loginName, String pwd, int loginType, LoadListener<QvUser> listener) {
        // The hash is computed once and used both in the login body and on the stored user. The
        // plain password is kept only for the no-login store.
        String pwdHash = QvEncrypt.sha256(pwd);
        login(loginCall(), loginBody(loginName, pwdHash, loginType), pwdHash, result -> {
            // no-login mode logs in again at the next start with what it stored here
            if (result.retSuccess() && SDKConfig.isNoLoginMode()) {
                SpUtil.getInstance().setNoLoginUser(loginName, pwd);
            }
            listener.onResult(result);
        });
    }

    @Override
    public void loginOUt(SimpleLoadListener listener) {
        call("user/logout", body(), listener);
    }

    @Override
    public void authorizeTokenLogin(String id, String token, LoadListener<QvUser> listener) {
        // No password is involved, so the stored user's pwd ends up null.
        login("user/token-login", body("id", id, "token", token), null, listener);
    }

    @Override
    public void thirdCreateToken(String appKey, String encodedUser, String nonce, LoadListener<String> listener) {
        // On success the result is the token string the cloud returns.
        call("user/third-token", body("appKey", appKey, "user", encodedUser, "nonce", nonce), String.class, listener);
    }

    @Override
    public void accountRegisterSend(String target, String type, SimpleLoadListener listener) {
        call("user/register/send-code", body("target", target, "type", type), listener);
    }

    @Override
    public void accountRegisterByEmail(int accountType, String email, String pwd, String verifyCode, String thirdSource,
                                       Integer verifyHttpStatus, SimpleLoadListener listener) {
        // The password is sent only as its SHA-256.
        call("user/register/email", body("accountType", accountType, "email", email, "password", QvEncrypt.sha256(pwd),
                "verifyCode", verifyCode, "thirdSource", thirdSource), listener);
    }

    @Override
    public void accountRegisterByPhoneNum(String phoneNum, String pwd, String verifyCode, Integer verifyHttpStatus,
                                          SimpleLoadListener listener) {
        call("user/register/phone", body("phone", phoneNum, "password", QvEncrypt.sha256(pwd), "verifyCode", verifyCode), listener);
    }

    @Override
    public void visitorRegisterAccount(String password, LoadListener<ApplyVisitorAccountResp> listener) {
        call("user/register/visitor", body("password", QvEncrypt.sha256(password)), ApplyVisitorAccountResp.class, listener);
    }

    @Override
    public void resetPasswordSendByEmail(String email, SimpleLoadListener listener) {
        // Email reset is the type 1 case of the code-based reset.
        resetPasswordBySendCode(1, email, listener);
    }

    @Override
    public void resetPasswordBySendCode(int type, String target, SimpleLoadListener listener) {
        call("user/reset/send-code", body("type", type, "target", target), listener);
    }

    @Override
    public void resetPasswordBySendCodeVerify(int type, String target, String verifyCode, String pwd, SimpleLoadListener listener) {
        // The new password is hashed like the one at login, so the next login matches.
        call("user/reset", body("type", type, "target", target, "verifyCode", verifyCode, "password", QvEncrypt.sha256(pwd)), listener);
    }

    @Override
    public void accountModifyPassword(String oldPwd, String newPwd, SimpleLoadListener listener) {
        call("user/modify-password", body("oldPassword", QvEncrypt.sha256(oldPwd), "newPassword", QvEncrypt.sha256(newPwd)), listener);
    }

    @Override
    public void accountModifyNickName(String nick, SimpleLoadListener listener) {
        call("user/modify-nick", body("nick", nick), listener);
    }

    @Override
    public void accountUnregisterSend(String type, SimpleLoadListener listener) {
        call("user/unregister/send-code", body("type", type), listener);
    }

    @Override
    public void accountUnregister(String pwd, SimpleLoadListener listener) {
        // The plain password is hashed just as at login.
        call("user/unregister", body("password", QvEncrypt.sha256(pwd)), code -> {
            // the account and its session are gone
            if (code == 0) {
                // On code 0 the token and the user are both cleared, so isLoginSuccess turns false
                // before the listener runs.
                setToken(null);
                QvUserHelper.getInstance().setLogoutRet();
            }
            listener.onResult(code);
        });
    }

    @Override
    public void bindDevice(String uid, String name, String authCode, String resetCode, LoadListener<QvDevice> listener) {
        // On success the cloud's device is converted with toDevice; on failure only the code is
        // passed on.
        call("device/bind", body("uid", uid, "name", name, "authCode", authCode, "resetCode", resetCode), CloudDevice.class,
                (LoadListener<CloudDevice>) result -> listener.onResult(result.retSuccess()
                        ? new QvResult<>(result.getResult().toDevice()) : new QvResult<>(result.getCode())));
    }

    /**
     * The body used by both bind-hs and update-hs: the device's fields under the same names
     * CloudDevice reads, without authCode or share.
     */
    private Map<String, Object> hsBody(QvDevice device) {
        return body("uid", device.getUmid(), "name", device.getDevName(), "username", device.getUsername(),
                "password", device.getPassword(), "channelNum", device.getChannelNum(), "model", device.getModel(),
                "ability", device.getTransparentBasedata(), "cloudType", device.getCloudType());
    }

    @Override
    public void bindHsDevice(QvDevice device, SimpleLoadListener listener) {
        call("device/bind-hs", hsBody(device), listener);
    }

    @Override
    public void updateHsDevice(QvDevice device, SimpleLoadListener listener) {
        call("device/update-hs", hsBody(device), listener);
    }

    @Override
    public void unbindDevice(QvDevice device, boolean share, SimpleLoadListener listener) {
        // Only a successful unbind removes the device from QvVariates. On failure the local list
        // is left alone.
        call("device/unbind", body("uid", device.getUmid(), "share", share), code -> {
            if (code == 0) {
                QvVariates.deleteDevice(device);
            }
            listener.onResult(code);
        });
    }

    @Override
    public void getDeviceBindStatus(String uid, int type, LoadListener<QvDeviceBindInfo> listener) {
        call("device/bind-status", body("uid", uid, "type", type), QvDeviceBindInfo.class, listener);
    }

    @Override
    public void deviceModifyName(String uid, String name, boolean share, int cloudType, SimpleLoadListener listener) {
        call("device/modify-name", body("uid", uid, "name", name, "share", share, "cloudType", cloudType), code -> {
            // The lookup runs whatever the code. The name changes, and the change listener is
            // told, only on code 0 for a device held locally; the caller's listener runs in every
            // case.
            QvDevice device = QvVariates.getDirectDevice(uid);
            if (code == 0 && device != null) {
                device.setDevName(name);
                if (deviceInfoChangeListener != null) {
                    deviceInfoChangeListener.onChange(device);
                }
            }
            listener.onResult(code);
        });
    }

    /** The device's current password and data key are kept on the device in memory. */
    @Override
    public void getDeviceDynamicPwd(String uid, SimpleLoadListener listener) {
        // A device not held locally gets nothing stored, but the listener still receives the code,
        // which is 0 on success.
        call("device/dynamic-pwd", body("uid", uid), DynamicPwd.class, (LoadListener<DynamicPwd>) result -> {
            QvDevice device = QvVariates.getDirectDevice(uid);
            if (result.retSuccess() && device != null) {
                device.setPassword(result.getResult().password);
                device.setDataEncodeKey(result.getResult().dataEncodeKey);
                device.setPwdExpiredTime(result.getResult().expiredTime);
            }
            listener.onResult(result.getCode());
        });
    }

    @Override
    public QvObservable getDeviceList(LoadListener<List<QvDevice>> listener) {
        // On failure only the code is forwarded, and onlineStatus is left untouched.
        return call("device/list", body(), DEVICE_LIST, (LoadListener<List<CloudDevice>>) result -> {
            if (!result.retSuccess()) {
                listener.onResult(new QvResult<>(result.getCode()));
                return;
            }
            List<QvDevice> devices = new ArrayList<>();
            for (CloudDevice cloudDevice : result.getResult()) {
                // Each device's online value is recorded before conversion, so
                // getDeviceOnlineStatusDirect can answer for every listed uid.
                onlineStatus.put(cloudDevice.uid, cloudDevice.online);
                devices.add(cloudDevice.toDevice());
            }
            listener.onResult(new QvResult<>(devices));
        });
    }

    /** The cloud keeps no doorbell licences, so the second list is empty. */
    @Override
    public QvObservable getDeviceListWithCloudDoorbell(LoadListener<Pair<List<QvDevice>, List<QvLicenseInfo>>> listener) {
        // Success pairs the device list with an empty licence list; failure carries the code and a
        // null pair.
        return getDeviceList(result -> listener.onResult(new QvResult<>(result.getCode(),
                result.retSuccess() ? new Pair<>(result.getResult(), new ArrayList<>()) : null)));
    }

    @Override
    public void getDeviceOnlineStatus(String uid, SimpleLoadListener listener) {
        // On success the listener gets the online value itself, not 0, and the map is updated. On
        // failure it gets the error code and the map stays as it was.
        call("device/online", body("uid", uid), Integer.class, (LoadListener<Integer>) result -> {
            if (result.retSuccess()) {
                onlineStatus.put(uid, result.getResult());
                listener.onResult(result.getResult());
            } else {
                listener.onResult(result.getCode());
            }
        });
    }

    @Override
    public int getDeviceOnlineStatusDirect(String uid) {
        // A uid not yet seen by a device list or an online query reads as 0.
        Integer status = onlineStatus.get(uid);
        return status == null ? 0 : status;
    }

    @Override
    public void getLanOnlineDevice(LoadListener<List<QvDevice>> listener) {
        // A LAN scan; no cloud call is made.
        QvDeviceSDK.getInstance().scanDevices(listener);
    }

    @Override
    public void getLanOnlineDeviceInfo(LoadListener<List<QvLanSearchInfo>> listener) {
        // A null set keeps every device found, so the -1 type never gets to filter anything.
        getItemLanOnlineDeviceInfo(-1, null, listener);
    }

    @Override
    public void getItemLanOnlineDeviceInfo(int searchType, Set<String> searchSet, LoadListener<List<QvLanSearchInfo>> listener) {
        QvDeviceSDK.getInstance().scanDevices(result -> {
            if (!result.retSuccess()) {
                listener.onResult(new QvResult<>(result.getCode()));
                return;
            }
            List<QvLanSearchInfo> infos = new ArrayList<>();
            for (QvDevice device : result.getResult()) {
                // Type 0 matches a device by its umid and any other type by its IP. For example,
                // type 0 with {"A"} keeps only the device whose umid is "A".
                String key = searchType == 0 ? device.getUmid() : device.getIp();
                if (searchSet == null || searchSet.contains(key)) {
                    infos.add(new QvLanSearchInfo(device.getUmid(), device.getIp(), device.getPort()));
                }
            }
            listener.onResult(new QvResult<>(infos));
        });
    }

    @Override
    public void getSubDeviceList(List<String> uidList, List<Integer> subDeviceTypeList, LoadListener<List<QvDeviceAttachmentInfo>> listener) {
        // A TypeToken keeps the element type, so the reply is parsed into a list of attachment
        // infos.
        call("device/sub-list", body("uids", uidList, "types", subDeviceTypeList),
                new TypeToken<List<QvDeviceAttachmentInfo>>() {}.getType(), listener);
    }

    @Override
    public void setSubDeviceVisibility(String uid, List<QvDeviceAttachmentInfo.SubDevice> subDevices, SimpleLoadListener listener) {
        call("device/sub-visibility", body("uid", uid, "subDevices", subDevices), listener);
    }

    @Override
    public void sendShareRequest(String uid, String devName, int validTime, SimpleLoadListener listener) {
        call("share/apply", body("uid", uid, "devName", devName, "validTime", validTime), listener);
    }

    @Override
    public void getShareApplyList(LoadListener<List<GetShareApplyDeviceListResp.Content.DataBean>> listener) {
        call("share/apply-list", body(), new TypeToken<List<GetShareApplyDeviceListResp.Content.DataBean>>() {}.getType(), listener);
    }

    @Override
    public void isApplyShare(IsAcceptShareRepContent content, List<IsAcceptShareRepContent.ItemsBean> items, SimpleLoadListener listener) {
        // The items are written into the caller's content object, which is then posted as the
        // whole body.
        content.setItems(items);
        call("share/answer", content, listener);
    }
}
