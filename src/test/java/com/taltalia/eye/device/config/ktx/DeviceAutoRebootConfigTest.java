/*
 * Checks the automatic reboot screen: choosing a day reveals the hour row, picking an hour updates
 * it, and a newly opened screen shows both as the device kept them. A TestDevice is started before
 * each test and stopped after it. open waits for the day row to show the expected text before
 * returning.
 */
package com.taltalia.eye.device.config.ktx;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.eye.device.config.R;
import com.taltalia.eye.device.config.ui.ktx.control.DeviceAutoRebootConfigVActivity;
import com.taltalia.eye.publico.widget.item.MyOptionView;
import com.taltalia.test.TestDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reboot schedule screens against the device stand-in (it reboots never, at 3 o'clock).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAutoRebootConfigTest {
    private TestDevice device;

    @Before
    public void startDevice() throws Exception {
        device = TestDevice.create().start();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    /** Taps the row at position of the bottom list that opened last. */
    static void pick(int position) {
        // Looks up the latest dialog, so it must be called right after the tap that opens that
        // list.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_data);
        TestDevice.row(list, position).findViewById(R.id.ov_item).performClick();
    }

    /**
     * Builds the screen and polls until the day row shows day, meaning the device's schedule has
     * loaded.
     */
    private static DeviceAutoRebootConfigVActivity open(String day) throws InterruptedException {
        DeviceAutoRebootConfigVActivity screen = Robolectric.buildActivity(DeviceAutoRebootConfigVActivity.class,
                TestDevice.intent(DeviceAutoRebootConfigVActivity.class)).setup().get();
        MyOptionView dayRow = screen.findViewById(R.id.ov_auto_reboot_option);
        TestDevice.idleUntil(() -> day.equals(dayRow.getNameEnd()));
        return screen;
    }

    @Test
    public void dayAndHourAreKeptByTheDevice() throws Exception {
        DeviceAutoRebootConfigVActivity screen = open("Never");
        // With the day set to Never, the hour row is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ov_robot_time).getVisibility());

        screen.findViewById(R.id.ov_auto_reboot_option).performClick();
        pick(3); // Monday
        MyOptionView timeRow = screen.findViewById(R.id.ov_robot_time);
        // The hour row appears only after a day is chosen and shows the stored 3 o'clock slot as
        // the window 03:00-04:59.
        TestDevice.idleUntil(() -> timeRow.getVisibility() == View.VISIBLE);
        assertEquals("03:00-04:59", timeRow.getNameEnd());
        timeRow.performClick();
        // Position 5 gives the window starting at 05:00.
        pick(5);
        TestDevice.idleUntil(() -> "05:00-06:59".equals(timeRow.getNameEnd()));

        // A second screen must load Monday and 05:00 from the device, which shows both changes
        // were stored.
        DeviceAutoRebootConfigVActivity again = open("Monday");
        assertEquals("05:00-06:59", ((MyOptionView) again.findViewById(R.id.ov_robot_time)).getNameEnd());
    }
}
