/*
 * Starts WebCommonActivity with a fixed page address and a title string resource id as extras. The
 * two public methods differ only in which address and title they pass.
 */
package com.taltalia.eye.publico.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltalia.core.R;
import com.taltalia.core.ui.activity.WebCommonActivity;

/**
 * Opens the app's web pages (user agreement, privacy policy) in the web page screen.
 */
public class WebHelper {
    public static final String USER_AGREEMENT_URL = "https://eye.example.com/user-agreement.html";
    public static final String PRIVACY_POLICY_URL = "https://eye.example.com/privacy-policy.html";

    public static void showUserAgreement(Context context) {
        showWebPage(context, USER_AGREEMENT_URL, R.string.key_user_agreement);
    }

    public static void showPrivacyPolicy(Context context) {
        showWebPage(context, PRIVACY_POLICY_URL, R.string.key_privacy_policy);
    }

    private static void showWebPage(Context context, String url, int titleRes) {
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra(WebCommonActivity.INTENT_TARGET_URL, url);
        intent.putExtra(WebCommonActivity.INTENT_TITLE, titleRes);
        // Android requires FLAG_ACTIVITY_NEW_TASK when a context that is not an Activity, such as
        // the application context, starts an activity. An Activity context opens the page in its
        // own task without the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
