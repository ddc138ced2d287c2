/*
 * Drives the device control panel against a TestDevice started and stopped around each test. open
 * builds the panel and waits until the SD card row has text, which the tests take as the sign that
 * the device's settings have loaded. The first test flips video flip, confirms a reboot, and picks
 * an infrared mode through PublicChooseActivity. It then opens a second panel to check that flip
 * and infrared come back from the device. The second test stops the device's standIn before
 * opening and expects the offline cover in place of the settings area.
 */
package com.taltalia.eye.device.config.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltalia.core.ui.activity.PublicChooseActivity;
import com.taltalia.eye.device.config.iot.ui.view.DeviceControlActivity;
import com.taltalia.eye.publico.widget.item.MyOptionView;
import com.taltalia.test.TestDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The control panel against the device stand-in: its switches, reboot and infrared light mode
 * reach the device; an unreachable device shows the offline cover.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlActivityTest {
    private TestDevice device;

    @Before
    public void startDevice() throws Exception {
        device = TestDevice.create().start();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    /**
     * Returns the controller rather than the activity so that callers can hold the lifecycle; both
     * tests here only call get().
     */
    private static ActivityController<DeviceControlActivity> open() throws InterruptedException {
        ActivityController<DeviceControlActivity> screen =
                Robolectric.buildActivity(DeviceControlActivity.class, TestDevice.intent(DeviceControlActivity.class)).setup();
        MyOptionView sdCard = screen.get().findViewById(R.id.ov_sd_card);
        TestDevice.idleUntil(() -> !sdCard.getNameEnd().isEmpty());
        return screen;
    }

    @Test
    public void switchesRebootAndInfraredReachTheDevice() throws Exception {
        DeviceControlActivity screen = open().get();
        MyOptionView flip = screen.findViewById(R.id.ov_video_flip);
        assertFalse(flip.getSwitchStatus());
        assertTrue(((MyOptionView) screen.findViewById(R.id.ov_video)).getSwitchStatus());
        // The card capacity text is built from the device's free and total megabytes.
        assertEquals("12080 MB free of 30436 MB", ((MyOptionView) screen.findViewById(R.id.ov_sd_card)).getNameEnd());

        flip.performClick();
        // Waits for the flip switch to read on after the click.
        TestDevice.idleUntil(flip::getSwitchStatus);

        screen.findViewById(R.id.bt_reboot).performClick();
        // The reboot is sent only after the dialog's positive button is pressed; the reboot toast
        // is then awaited.
        ShadowDialog.getLatestDialog().findViewById(com.taltalia.core.R.id.dialog_bt_positive).performClick();
        TestDevice.idleUntil(() -> screen.getString(R.string.key_device_reboot).equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.ov_infrared_light).performClick();
        // The infrared row starts PublicChooseActivity for a result, passing the current choice as
        // index 2.
        Intent choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PublicChooseActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(2, choose.getIntExtra("intent_current_choose", -1));
        // Delivers choice 0 as if the chooser had returned; the row is then expected to show the
        // night label.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("intent_ret_choose", 0));
        MyOptionView infrared = screen.findViewById(R.id.ov_infrared_light);
        TestDevice.idleUntil(() -> screen.getString(R.string.key_night).equals(infrared.getNameEnd()));

        // opened again, the panel shows what the device keeps
        DeviceControlActivity again = open().get();
        assertTrue(((MyOptionView) again.findViewById(R.id.ov_video_flip)).getSwitchStatus());
        assertEquals(again.getString(R.string.key_night), ((MyOptionView) again.findViewById(R.id.ov_infrared_light)).getNameEnd());
    }

    @Test
    public void unreachableDeviceShowsTheOfflineCover() throws Exception {
        // Stopping standIn before the panel opens makes the device unreachable from its first
        // query; @After still calls device.stop().
        device.standIn.stop();
        DeviceControlActivity screen =
                Robolectric.buildActivity(DeviceControlActivity.class, TestDevice.intent(DeviceControlActivity.class)).setup().get();
        View cover = screen.findViewById(R.id.cl_network_unavailable);
        TestDevice.idleUntil(() -> cover.getVisibility() == View.VISIBLE);
        // While the cover shows, the settings area sv_window is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.sv_window).getVisibility());
    }
}
