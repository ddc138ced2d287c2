package com.taltalia.eye.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.test.CloudAccounts;
import com.taltalia.test.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * The start on a phone that remembers a registered account: while the start screen is up the SDK
 * logs in by itself, the main screen opens without the login screen, and the account's device is
 * the SDK's to work on, beside the IP device that the phone keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkStartRememberedTest.StoredAccountApp.class)
public class SdkStartRememberedTest {

    public static class StoredAccountApp extends TestApp {
        @Override
        public void onCreate() {
            CloudAccounts.register(TestApp.cloud(), "kept@example.com", "secret9");
            CloudAccounts.bindDevice(TestApp.cloud(), "kept@example.com", "secret9", "cam-kept", "Porch", 1, "");
            getSharedPreferences(AppInfo.PREFS, MODE_PRIVATE).edit()
                    .putString(AppInfo.KEY_ACCOUNT, "kept@example.com")
                    .putString(AppInfo.KEY_PASSWORD, "secret9").commit();
            TestDevice.keepOnPhone(this, "127.0.0.2", "Shed", 1);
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
        // the IP device an earlier run kept on the phone is listed once beside it, in the SDK and the app
        TestDevice.idleUntil(() -> DeviceManager.getDevice("cam-kept") != null);
        assertEquals(1, QvOpenSDK.getInstance().getIpAddDeviceList().size());
        assertEquals(Arrays.asList("Porch", "Shed"), sorted(DeviceManager.getDeviceList()));

        // the account's device reached the SDK: a device call finds it, it can be renamed
        TestDevice.idleUntil(() -> QvVariates.getDirectDevice("cam-kept") != null);
        assertNotEquals(-10006, code(l -> QvDeviceSDK.getInstance().getDeviceGeneralSettingInfo("cam-kept",
                r -> l.onResult(r.getCode()))));
        assertEquals(0, code(l -> QvOpenSDK.getInstance().deviceModifyName("cam-kept", "Hall", l)));
        // an IP device added since is listed once beside it; once unbound, the IP device is left
        TestDevice ipDevice = TestDevice.create().start();
        try {
            assertEquals(Arrays.asList("Cam", "Hall", "Shed"), names());
            assertEquals(0, code(l -> QvOpenSDK.getInstance().unbindDevice("cam-kept", l)));
            assertEquals(Arrays.asList("Cam", "Shed"), names());
            // a deleted IP device is not put back by the next start
            assertEquals(0, code(l -> QvOpenSDK.getInstance().deleteDevice("127.0.0.2", l)));
            QvVariates.initCache();
            assertEquals(Arrays.asList("Cam"), names());
        } finally {
            ipDevice.stop();
        }
    }

    private static int code(Consumer<SimpleLoadListener> call) throws InterruptedException {
        AtomicReference<Integer> code = new AtomicReference<>();
        call.accept(code::set);
        TestDevice.idleUntil(() -> code.get() != null);
        return code.get();
    }

    /** The app's device list, read again from the cloud. */
    private static List<String> names() throws InterruptedException {
        AtomicReference<List<String>> names = new AtomicReference<>();
        SdkDeviceCoreHelper.getInstance().queryDeviceList(true).subscribe(result -> names.set(sorted(result.getRespData())));
        TestDevice.idleUntil(() -> names.get() != null);
        return names.get();
    }

    private static List<String> sorted(List<Device> devices) {
        return devices.stream().map(Device::getDeviceName).sorted().collect(Collectors.toList());
    }
}
