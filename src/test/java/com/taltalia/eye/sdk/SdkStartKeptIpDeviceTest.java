package com.taltalia.eye.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.taltalia.common.base.TestApp;
import com.taltalia.core.start.StartActivity;
import com.taltalia.eye.device.config.R;
import com.taltalia.eye.device.config.ui.ktx.control.DeviceAutoRebootConfigVActivity;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.publico.widget.item.MyOptionView;
import com.taltalia.stubs.device.DeviceStandIn;
import com.taltalia.test.Screens;
import com.taltalia.test.TestDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * The start with no account on a phone that keeps an IP device from an earlier run: the device is
 * listed, and a device screen opened on it loads its values from the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkStartKeptIpDeviceTest.KeptIpDeviceApp.class)
public class SdkStartKeptIpDeviceTest {
    private static final DeviceStandIn standIn = new DeviceStandIn("admin", "admin123");

    public static class KeptIpDeviceApp extends TestApp {
        @Override
        public void onCreate() {
            try {
                standIn.start(0);
            } catch (IOException e) {
                // Rethrown unchecked because onCreate cannot declare IOException, so the run stops
                // here instead of starting with no device to reach.
                throw new IllegalStateException(e);
            }
            TestDevice.keepOnPhone(this, TestDevice.UID, "Cam", standIn.getPort());
            super.onCreate();
        }
    }

    @After
    public void stopDevice() {
        standIn.stop();
    }

    @Test
    public void aDeviceScreenOnTheKeptDeviceLoadsFromTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the start screen is built, which uses the same launch intent the system
        // would send.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(StartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Waits for the start screen to open the next screen before looking up the device.
        Screens.nextStarted();
        assertNotNull(DeviceManager.getDevice(TestDevice.UID));

        DeviceAutoRebootConfigVActivity screen = Robolectric.buildActivity(DeviceAutoRebootConfigVActivity.class,
                TestDevice.intent(DeviceAutoRebootConfigVActivity.class)).setup().get();
        MyOptionView dayRow = screen.findViewById(R.id.ov_auto_reboot_option);
        // The day label arrives asynchronously from the device, so the test idles until the row
        // reads Never instead of checking at once.
        TestDevice.idleUntil(() -> "Never".equals(dayRow.getNameEnd()));
        // After the screen has loaded, the name is still the one stored on the phone.
        assertEquals("Cam", DeviceManager.getDevice(TestDevice.UID).getDeviceName());
    }
}
