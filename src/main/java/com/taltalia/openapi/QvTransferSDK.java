package com.taltalia.openapi;

import com.taltalia.openapi.impl.QvUserAuthApi;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp;

import java.util.List;

/**
 * Moving devices from the logged-in account to another one: a transfer is offered with its
 * devices, listed on both sides until the other account accepts it (the devices become its own)
 * or rejects it, or the sender withdraws it. Results reach the listener on the main thread.
 */
public class QvTransferSDK {
    private static final QvTransferSDK INSTANCE = new QvTransferSDK();

    public static QvTransferSDK getInstance() {
        return INSTANCE;
    }

    private QvTransferSDK() {
    }

    /**
     * type 1: the transfers the account sent, 2: those sent to it; the ones after index start,
     * count of them (0 for a page of the server's size).
     */
    public void getTransferenceList(int type, int start, int count, LoadListener<TransferenceListBeanResp> listener) {
        QvUserAuthApi.getInstance().getTransferenceList(type, start, count, listener);
    }

    /** Offers the devices to the account targetUserId (named targetAccount). */
    public void submitTransferenceDevice(int targetUserId, String targetAccount, List<String> deviceUids, SimpleLoadListener listener) {
        QvUserAuthApi.getInstance().submitTransference(targetUserId, targetAccount, deviceUids, listener);
    }

    /** Answers the transfer transferCode of the account friendUuid: action "accept" or "reject". */
    public void auditTransferenceDevice(String action, String transferCode, int friendUuid, SimpleLoadListener listener) {
        QvUserAuthApi.getInstance().auditTransference(action, transferCode, friendUuid, listener);
    }

    /** Withdraws the transfer transferCode the account offered to friendUuid. */
    public void cancelTransferenceDevice(int friendUuid, String transferCode, SimpleLoadListener listener) {
        QvUserAuthApi.getInstance().cancelTransference(friendUuid, transferCode, listener);
    }
}
