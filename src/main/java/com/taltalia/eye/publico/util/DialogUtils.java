package com.taltalia.eye.publico.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.taltalia.core.R;

/**
 * The app's common dialogs.
 */
public class DialogUtils {

    /**
     * Offers the new version (release id) with its notes: updating opens the app store's page, or
     * the APK's address when there is no store page. Nothing shows without a running screen.
     */
    public static void showUpdateDialog(Activity activity, int id, String urlMarket, String apkUrl, String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String url = TextUtils.isEmpty(urlMarket) ? apkUrl : urlMarket;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.version_update)
                .setMessage(msg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.key_update_now, (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showL(R.string.key_update_no_app);
                    }
                })
                .show();
    }
}
