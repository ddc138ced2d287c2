/*
 * Maps an SDK result code to user-facing text from the app's string resources, read through the
 * application instance.
 */
package com.taltalia.eye.sdk.qv.util;

import com.taltalia.core.R;
import com.taltalia.qvlib.base.QvBaseApp;

/**
 * The text the app shows for an SDK result code.
 */
public class QvSdkErrorUtil {

    public static String getSdkResult(int code) {
        int resId;
        // Only the listed codes have their own text; each one sets resId and breaks to the single
        // lookup at the end.
        switch (code) {
            case 0:
                resId = R.string.key_ret_success;
                break;
            case -10002:
                resId = R.string.sdk_err_not_login;
                break;
            case -10006:
                resId = R.string.sdk_device_no_exist;
                break;
            case -10009:
                resId = R.string.sdk_err_no_account;
                break;
            case -10010:
                resId = R.string.key_sdk_password_error;
                break;
            case -10013:
                resId = R.string.sdk_err_verify_code;
                break;
            case -10015:
                resId = R.string.sdk_err_account_exists;
                break;
            case -10018:
                resId = R.string.sdk_err_device_bound;
                break;
            case -100001:
                resId = R.string.key_general_network_unavailable;
                break;
            // Any other code gets the generic failure text with the code appended in parentheses,
            // so the raw value still shows; for example, -20 gives that text followed by " (-20)".
            default:
                return QvBaseApp.getInstance().getString(R.string.sdk_err_default_fail) + " (" + code + ")";
        }
        return QvBaseApp.getInstance().getString(resId);
    }
}
