package com.taltalia.openapi.impl;

import com.google.gson.JsonObject;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.publico.entity.QvUser;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp;

import java.util.List;

import io.reactivex.Observable;

import static com.taltalia.openapi.impl.QvCloudCaller.body;

/**
 * The account server's user services, reached like its other calls with the account's session:
 * the addresses of the open-API services, the OAuth token for them, the search for an account, and
 * the transfer of devices to another account.
 */
public class QvUserAuthApi {
    private static final QvUserAuthApi INSTANCE = new QvUserAuthApi();

    public static QvUserAuthApi getInstance() {
        return INSTANCE;
    }

    private QvUserAuthApi() {
    }

    /** The base URL (ending in "/") of the open-API service of that type. */
    public Observable<String> getServiceUrl(int type) {
        return QvCloudCaller.<JsonObject>observe("location/service", body("type", type), JsonObject.class)
                .map(data -> data.get("url").getAsString());
    }

    /** A new OAuth access token of the account for the open-API services. */
    public Observable<String> getAccessToken() {
        return QvCloudCaller.<JsonObject>observe("oauth/token", body(), JsonObject.class)
                .map(data -> data.get("accessToken").getAsString());
    }

    /** The account whose login name, e-mail address or phone number is keyword; -10009 when none. */
    public void friendsSearch(String keyword, LoadListener<QvUser> listener) {
        QvCloudCaller.post("user/search", body("keyword", keyword), QvUser.class, listener);
    }

    /** type 1 the transfers the account sent, 2 those sent to it; after index start, count of them (0: a page). */
    public void getTransferenceList(int type, int start, int count, LoadListener<TransferenceListBeanResp> listener) {
        QvCloudCaller.post("transfer/list", body("type", type, "start", start, "count", count),
                TransferenceListBeanResp.class, listener);
    }

    public void submitTransference(int targetUserId, String targetAccount, List<String> deviceUids, SimpleLoadListener listener) {
        QvCloudCaller.post("transfer/submit", body("targetUserId", targetUserId, "targetAccount", targetAccount,
                "duids", deviceUids), listener);
    }

    /** action "accept" or "reject" of the transfer (its code) the account friendUuid sent. */
    public void auditTransference(String action, String transferCode, int friendUuid, SimpleLoadListener listener) {
        QvCloudCaller.post("transfer/audit", body("action", action, "code", transferCode, "friendUuid", friendUuid), listener);
    }

    /** Withdraws the transfer (its code) the account sent to friendUuid. */
    public void cancelTransference(int friendUuid, String transferCode, SimpleLoadListener listener) {
        QvCloudCaller.post("transfer/cancel", body("friendUuid", friendUuid, "code", transferCode), listener);
    }
}
