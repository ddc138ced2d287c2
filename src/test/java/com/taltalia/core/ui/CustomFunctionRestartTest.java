package com.taltalia.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltalia.common.base.TestApp;
import com.taltalia.eye.publico.common.AppConfig;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.publico.common.SDKConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The custom functions saved on the debug page (CustomFunctionActivityTest) are in force again
 * when the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CustomFunctionRestartTest.SavedFunctionsApp.class)
public class CustomFunctionRestartTest {

    public static class SavedFunctionsApp extends TestApp {
        @Override
        public void onCreate() {
            // as the debug page saved them before (SpUtil, which needs the started app)
            getSharedPreferences(SpUtil.PREFS, MODE_PRIVATE).edit().putInt("ip_add_vsu_mode", 1)
                    .putBoolean("support_sub_share", true).putBoolean("use_persian_calendar", true).commit();
            super.onCreate();
        }
    }

    @Test
    public void savedFunctionsApplyAtTheStart() {
        assertEquals(1, AppConfig.IP_ADD_VSU_MODE);
        assertTrue(SDKConfig.IP_ADD_VSU_FORCE_HTTPS);
        assertTrue(AppConfig.IS_SUPPORT_SUB_SHARE);
        assertTrue(SDKConfig.ACCEPT_SUB_SHARE);
        assertFalse(AppConfig.IS_USE_OLD_ADD_SHARE_PROCESS);
        assertTrue(AppConfig.IS_USE_PERSIAN_CALENDAR);
    }
}
