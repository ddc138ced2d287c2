/*
 * Declares the account-server calls. Most report asynchronously, through a LoadListener with data
 * or a SimpleLoadListener with an int code. isLoginSuccess and getDeviceOnlineStatusDirect answer
 * at once. The two device-list calls also return a QvObservable. The two listener setters register
 * QvOpenSDK callbacks for device-info changes and account-deletion checks.
 */
package com.taltalia.openapi.api;

import com.taltalia.cloud.doorbell.QvLicenseInfo;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceBindInfo;
import com.taltalia.publico.entity.QvLanSearchInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.qvweb.userauth.bean.json.request.IsAcceptShareRepContent;
import com.taltalia.qvweb.userauth.bean.json.response.GetShareApplyDeviceListResp;
import com.taltalia.qvweb.userauth.bean.response.ApplyVisitorAccountResp;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

/**
 * The cloud account server as the SDK uses it: the account, device binding and the device list,
 * LAN search and sharing. Implemented by QvApi (first auth version) and QvApi2.
 */
public interface QvApiInterface {
    /**
     * Answered directly, without a request.
     */
    boolean isLoginSuccess();

    /**
     * Registers the QvOpenSDK callback for changes to device info.
     */
    void setDeviceInfoChangeListener(QvOpenSDK.OnDeviceInfoChangeListener listener);

    /**
     * Registers the QvOpenSDK callback for account-deletion checks.
     */
    void setCheckAccountDeletedListener(QvOpenSDK.OnCheckAccountDeletedListener listener);

    /**
     * The listener gets the logged-in QvUser on success.
     */
    void userLogin(String loginName, String pwd, int loginType, LoadListener<QvUser> listener);

    void loginOUt(SimpleLoadListener listener);

    /**
     * Logs in with an id and token instead of a name and password.
     */
    void authorizeTokenLogin(String id, String token, LoadListener<QvUser> listener);

    /**
     * The listener gets the created token as a String.
     */
    void thirdCreateToken(String appKey, String encodedUser, String nonce, LoadListener<String> listener);

    /** type "auth-email" or "auth-mobile". */
    void accountRegisterSend(String target, String type, SimpleLoadListener listener);

    /** accountType 0, or 2 for an account of a third-party source. */
    void accountRegisterByEmail(int accountType, String email, String pwd, String verifyCode, String thirdSource,
                                Integer verifyHttpStatus, SimpleLoadListener listener);

    /**
     * Like the e-mail registration, but with no accountType or thirdSource.
     */
    void accountRegisterByPhoneNum(String phoneNum, String pwd, String verifyCode, Integer verifyHttpStatus,
                                   SimpleLoadListener listener);

    /**
     * Only a password is given; the server's ApplyVisitorAccountResp comes back.
     */
    void visitorRegisterAccount(String password, LoadListener<ApplyVisitorAccountResp> listener);

    /**
     * Takes only the e-mail address; the code-based reset below is a separate pair of calls.
     */
    void resetPasswordSendByEmail(String email, SimpleLoadListener listener);

    /** type 0 phone number, 1 e-mail. */
    void resetPasswordBySendCode(int type, String target, SimpleLoadListener listener);

    /**
     * Takes the same type and target as resetPasswordBySendCode, plus the received code and the
     * new password.
     */
    void resetPasswordBySendCodeVerify(int type, String target, String verifyCode, String pwd, SimpleLoadListener listener);

    /**
     * Needs the old password as well as the new one.
     */
    void accountModifyPassword(String oldPwd, String newPwd, SimpleLoadListener listener);

    void accountModifyNickName(String nick, SimpleLoadListener listener);

    /**
     * Takes a type; accountUnregister then takes the password.
     */
    void accountUnregisterSend(String type, SimpleLoadListener listener);

    void accountUnregister(String pwd, SimpleLoadListener listener);

    /**
     * Unlike the other bind calls, the listener gets the bound QvDevice.
     */
    void bindDevice(String uid, String name, String authCode, String resetCode, LoadListener<QvDevice> listener);

    /**
     * Takes a whole QvDevice and reports only a code, as does updateHsDevice.
     */
    void bindHsDevice(QvDevice device, SimpleLoadListener listener);

    void updateHsDevice(QvDevice device, SimpleLoadListener listener);

    /**
     * The share flag goes along with the device.
     */
    void unbindDevice(QvDevice device, boolean share, SimpleLoadListener listener);

    /** type 1 the device's status, 2 its total bindings. */
    void getDeviceBindStatus(String uid, int type, LoadListener<QvDeviceBindInfo> listener);

    /**
     * Takes share and cloudType along with the uid.
     */
    void deviceModifyName(String uid, String name, boolean share, int cloudType, SimpleLoadListener listener);

    /**
     * Reports through a SimpleLoadListener, so only an int reaches the caller.
     */
    void getDeviceDynamicPwd(String uid, SimpleLoadListener listener);

    /**
     * Returns a QvObservable in addition to delivering the list to the listener.
     */
    QvObservable getDeviceList(LoadListener<List<QvDevice>> listener);

    /**
     * The listener gets the devices paired with the license infos.
     */
    QvObservable getDeviceListWithCloudDoorbell(LoadListener<Pair<List<QvDevice>, List<QvLicenseInfo>>> listener);

    /** The listener gets 1 online, 0 offline, or an error code. */
    void getDeviceOnlineStatus(String uid, SimpleLoadListener listener);

    /** The status last reported by the cloud: 1 online, 0 offline or not known. */
    int getDeviceOnlineStatusDirect(String uid);

    /**
     * LAN devices as QvDevice; the next call gives them as QvLanSearchInfo.
     */
    void getLanOnlineDevice(LoadListener<List<QvDevice>> listener);

    void getLanOnlineDeviceInfo(LoadListener<List<QvLanSearchInfo>> listener);

    /** searchType 0 keeps the devices whose uid is in searchSet, 1 those whose IP is. */
    void getItemLanOnlineDeviceInfo(int searchType, Set<String> searchSet, LoadListener<List<QvLanSearchInfo>> listener);

    /**
     * Queries several uids at once, filtered by the sub-device types.
     */
    void getSubDeviceList(List<String> uidList, List<Integer> subDeviceTypeList, LoadListener<List<QvDeviceAttachmentInfo>> listener);

    void setSubDeviceVisibility(String uid, List<QvDeviceAttachmentInfo.SubDevice> subDevices, SimpleLoadListener listener);

    /**
     * validTime goes with the request for the uid.
     */
    void sendShareRequest(String uid, String devName, int validTime, SimpleLoadListener listener);

    void getShareApplyList(LoadListener<List<GetShareApplyDeviceListResp.Content.DataBean>> listener);

    /**
     * The content is sent together with its list of items.
     */
    void isApplyShare(IsAcceptShareRepContent content, List<IsAcceptShareRepContent.ItemsBean> items, SimpleLoadListener listener);
}
