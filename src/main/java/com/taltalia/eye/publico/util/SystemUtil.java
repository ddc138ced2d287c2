package com.taltalia.eye.publico.util;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * The app as a whole.
 */
public class SystemUtil {

    /** Starts the app again from its launcher screen in a new task, and ends this process. */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        Process.killProcess(Process.myPid());
    }
}
