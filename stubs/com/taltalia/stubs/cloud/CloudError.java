package com.taltalia.stubs.cloud;

/**
 * Part of the cloud stand-in (see CloudStandIn): a refused call and the SDK error code it answers.
 */
public class CloudError extends Exception {
    /** A field is missing or has no acceptable value. */
    public static final int PARAM = -10004;
    /** No session, or its token is unknown. */
    public static final int NOT_LOGGED_IN = -10002;
    /** The device is not known, or not bound to or shared with the account. */
    public static final int DEVICE_NOT_FOUND = -10006;
    /** No account with that name (or the session's account was deleted). */
    public static final int USER_NOT_FOUND = -10009;
    /** Wrong password (of the account, or the device's auth code). */
    public static final int PASSWORD = -10010;
    /** Wrong or missing verify code. */
    public static final int VERIFY_CODE = -10013;
    /** Nothing matched: no alarm message to list or delete. */
    public static final int NO_DATA = -10014;
    /** An account with that name exists already. */
    public static final int ACCOUNT_EXISTS = -10015;
    /** The device is bound to another account. */
    public static final int DEVICE_BOUND = -10018;

    final int code;

    public CloudError(int code) {
        super(String.valueOf(code));
        this.code = code;
    }
}
