package com.taltalia.publico.common;

import android.app.Application;

/**
 * State of the running SDK that its parts share.
 */
public class SDKVariates {
    /** The app, set when the SDK starts. */
    public static Application applicationContext;
    /** The cloud account's id, sent with the calls that change a device's auth code. */
    public static String ACCOUNT_ID;
}
