package com.taltalia.publico.common;

import android.app.Application;

import com.taltalia.cloud.doorbell.QvCloudDoorbellCompatManager;
import com.taltalia.compat.QvCompatManager;
import com.taltalia.compat.QvCompatManager2;
import com.taltalia.iot.control.IIotControl;
import com.taltalia.p2p.QvP2PManager;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State of the running SDK that its parts share.
 */
public class SDKVariates {
    /** The app, set when the SDK starts. */
    public static Application applicationContext;
    /** The cloud account's id, sent with the calls that change a device's auth code. */
    public static String ACCOUNT_ID;
    /** The SDK runs without the cloud server (QvOpenSDK#setLocalMode). */
    public static boolean localMode;
    /** The third-party source of the account of the last login, null for an own account. */
    public static String thirdPartyAccountTag;
    /** The push service alarm pushes come through: QvOpenSDK.PUSH_TYPE_GT or PUSH_TYPE_FCM. */
    public static int PUSH_TOKEN_TYPE;
    /** The push client id of this phone. */
    public static String CID;

    private static QvP2PManager p2pManager;
    // the plug-ins work without another vendor's SDK until the app hands in its own
    private static QvCompatManager compatManager = new QvCompatManager();
    private static QvCompatManager2 compatManager2 = new QvCompatManager2();
    private static IIotControl iotControl;
    private static QvCloudDoorbellCompatManager cloudDoorbellCompatManager;
    /** Devices (cloud ones, and IP-added ones) whose connection was checked since the last change. */
    private static final Set<String> checkedDevUids = ConcurrentHashMap.newKeySet();
    private static final Set<String> checkedIpDevUids = ConcurrentHashMap.newKeySet();

    public static QvP2PManager getP2PManager() {
        return p2pManager;
    }

    public static void setP2PManager(QvP2PManager manager) {
        p2pManager = manager;
    }

    public static QvCompatManager getCompatManager() {
        return compatManager;
    }

    public static void setCompatManager(QvCompatManager manager) {
        compatManager = manager;
    }

    public static QvCompatManager2 getCompatManager2() {
        return compatManager2;
    }

    public static void setCompatManager2(QvCompatManager2 manager) {
        compatManager2 = manager;
    }

    public static void setIotControl(IIotControl control) {
        iotControl = control;
    }

    public static void setQvCloudDoorbellCompatManager(QvCloudDoorbellCompatManager manager) {
        cloudDoorbellCompatManager = manager;
    }

    /** Cloud doorbells are supported once the app has handed in their plug-in. */
    public static boolean checkSupportCloudDoorbell() {
        return cloudDoorbellCompatManager != null;
    }

    public static void removeCheckedDevUid(String uid) {
        checkedDevUids.remove(uid);
        checkedIpDevUids.remove(uid);
    }

    public static void clearCheckedDevUidList() {
        checkedDevUids.clear();
    }

    public static void clearCheckedIpDevUidList() {
        checkedIpDevUids.clear();
    }
}
