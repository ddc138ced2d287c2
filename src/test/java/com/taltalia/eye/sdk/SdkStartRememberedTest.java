package com.taltalia.eye.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taltalia.common.base.TestApp;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.entity.AppInfo;
import com.taltalia.test.CloudAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK start-up as the app runs it, on a phone that remembers a registered account: it logs in
 * by itself while the start screen is up.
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
            SdkStartTest.startScreen();
            super.onCreate();
        }
    }

    @Test
    public void aRememberedAccountLogsInByItself() throws Exception {
        SdkStartTest.awaitLoginState();
        assertTrue(AppVariate.isLoginSuccess());
        assertEquals("kept@example.com", AppVariate.getUser().getAccount());
    }
}
