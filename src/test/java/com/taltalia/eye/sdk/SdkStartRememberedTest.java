package com.taltalia.eye.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.taltalia.common.base.TestApp;
import com.taltalia.core.start.StartActivity;
import com.taltalia.core.ui.MainActivity;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.entity.AppInfo;
import com.taltalia.test.CloudAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start on a phone that remembers a registered account: while the start screen is up the SDK
 * logs in by itself, and the main screen opens without the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkStartRememberedTest.StoredAccountApp.class)
public class SdkStartRememberedTest {

    public static class StoredAccountApp extends TestApp {
        @Override
        public void onCreate() {
            CloudAccounts.register(TestApp.cloud(), "kept@example.com", "secret9");
            getSharedPreferences(AppInfo.PREFS, MODE_PRIVATE).edit()
                    .putString(AppInfo.KEY_ACCOUNT, "kept@example.com")
                    .putString(AppInfo.KEY_PASSWORD, "secret9").commit();
            super.onCreate();
        }
    }

    @Test
    public void aRememberedAccountLogsInAndTheMainScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(StartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = null;
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull("the main screen was not opened", next);
        assertTrue(AppVariate.isLoginSuccess());
        assertEquals("kept@example.com", AppVariate.getUser().getAccount());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertNull("the login screen was opened", shadowOf(app).getNextStartedActivity());
    }
}
