/*
 * Requests runtime permissions through the activity's ActivityResultRegistry and turns the result
 * into one of three callbacks: all granted, some refused, or some refused with no rationale to
 * show, which is read as refused for good. Permissions already granted are not asked for again,
 * and when none is missing, success is reported at once. Runnable wrappers cover audio and shared
 * storage, and a dialog sends the user to the app's settings page.
 */
package com.taltalia.qvlib.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions and reports the outcome: granted, refused, or refused for good.
 */
public class QvPermissionUtils {

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithNeverAskAgain(List<String> permissions);
    }

    /** Shared storage needs no permission from Android 13 on. */
    public static void externalStorage(Activity activity, RequestPermission callback) {
        // From API 33 (TIRAMISU), success is reported without checking or asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            callback.onRequestPermissionSuccess();
        } else {
            request(activity, callback, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public static void readPhoneState(Activity activity, RequestPermission callback) {
        request(activity, callback, Manifest.permission.READ_PHONE_STATE);
    }

    private static void request(Activity activity, RequestPermission callback, String... permissions) {
        // Only the permissions not yet granted are asked for, and the result is judged on those
        // alone.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        // A one-element array lets the result callback reach the launcher it belongs to, since a
        // lambda can only capture effectively final locals.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The key is built from the missing permission names; the activity must be a
        // ComponentActivity, or the cast throws.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission_" + String.join(",", missing), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // The registration is dropped as soon as the result arrives, so the registry
                    // stops holding the callback.
                    launcher[0].unregister();
                    List<String> refused = new ArrayList<>();
                    boolean neverAskAgain = false;
                    for (String permission : missing) {
                        // A permission absent from the result map, as when the request is
                        // cancelled, counts as refused.
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            refused.add(permission);
                            // After a refusal, no rationale to show means the system will not ask
                            // again; one such permission is enough to report every refused one as
                            // refused for good.
                            neverAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                    }
                    if (refused.isEmpty()) {
                        callback.onRequestPermissionSuccess();
                    } else if (neverAskAgain) {
                        callback.onRequestPermissionFailureWithNeverAskAgain(refused);
                    } else {
                        callback.onRequestPermissionFailure(refused);
                    }
                });
        // The request goes out for the missing permissions only; the callback above runs later
        // with their results.
        launcher[0].launch(missing.toArray(new String[0]));
    }

    /** Explains that a permission is missing; "settings" opens the app's settings page. */
    public static AlertDialog showSettingDialog2(Context context, Runnable onCancel) {
        // Back presses and taps outside do not close the dialog; only its buttons do, and cancel
        // runs onCancel.
        return new AlertDialog.Builder(context)
                .setMessage(context.getString(com.taltalia.core.R.string.permission_setting_tip))
                .setCancelable(false)
                .setPositiveButton(com.taltalia.core.R.string.permission_setting, (dialog, which) -> {
                    // Opens the app's details page in the system settings, where a permission
                    // refused for good can still be granted.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .setNegativeButton(com.taltalia.core.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }

    /** Runs granted once the app may record audio (asked for when it may not yet). */
    public static void recordAudio(Context context, Runnable granted) {
        // When the permission is not granted and the context is not an Activity, nothing runs and
        // nothing is asked.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            granted.run();
        } else if (context instanceof Activity) {
            request((Activity) context, new RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    granted.run();
                }

                // A refusal is dropped silently, so granted never runs.
                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                }

                @Override
                public void onRequestPermissionFailureWithNeverAskAgain(List<String> permissions) {
                }
            }, Manifest.permission.RECORD_AUDIO);
        }
    }

    /** Runs onGranted once shared storage may be used (nothing when the user refuses). */
    public static void externalStorage(Activity activity, Runnable onGranted) {
        // Delegates to the callback form, so from API 33 onGranted runs at once.
        externalStorage(activity, new RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                onGranted.run();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithNeverAskAgain(List<String> permissions) {
            }
        });
    }
}
