package com.taltalia.eye.push;

import android.app.NotificationManager;
import android.content.Context;

import com.taltalia.qvlib.base.QvBaseApp;

/**
 * The app's side of alarm pushes. No push service (FCM, GeTui) is part of this build, so there is
 * nothing to register with; a call that is answered clears the alarm notifications.
 */
public class PushHelper {

    public static void InitPush(QvBaseApp app) {
    }

    public static void stopPushService(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
