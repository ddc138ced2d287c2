package com.taltalia.eye.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltalia.common.base.TestApp;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.database.AppDatabase;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.event.MessageLoginChangeEvent;
import com.taltalia.eye.publico.manager.DeviceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK start-up as the app runs it (App, SdkManager.init) while the start screen is up: with no
 * stored account the device list is the phone's IP devices, stored before the app starts. (The SDK
 * starts once per process: the start with a remembered account is SdkStartRememberedTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private static boolean loginStateTold;

    /** A phone with one IP device stored and no account. */
    public static class IpDeviceApp extends TestApp {
        @Override
        public void onCreate() {
            AppDatabase.init(this);
            Device device = new Device();
            device.cid = "192.168.50.20";
            device.addType = Device.ADD_TYPE_IP;
            device.setDeviceName("Garage");
            device.save();
            startScreen();
            super.onCreate();
        }
    }

    /** The start screen is up and waits for the login state, as StartActivity does. */
    private static void startScreen() {
        AppVariate.isInStart = true;
        EventBus.getDefault().register(new LoginStateListener());
    }

    public static class LoginStateListener {
        @Subscribe
        public void onLoginChange(MessageLoginChangeEvent event) {
            loginStateTold = true;
        }
    }

    private static void awaitLoginState() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!loginStateTold && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the login state was not told", loginStateTold);
    }

    @Test
    @Config(application = IpDeviceApp.class)
    public void withoutAnAccountTheIpDevicesAreLoaded() throws Exception {
        awaitLoginState();
        assertTrue(SdkManager.getInstance().isInitState());
        assertFalse(AppVariate.isLoginSuccess());
        assertEquals(1, DeviceManager.getDeviceList().size());
        assertEquals("Garage", DeviceManager.getDevice("192.168.50.20").getDeviceName());
    }
}
