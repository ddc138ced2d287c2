/*
 * Opens the IoT reboot schedule screen with a day and an hour range passed as intent extras, picks
 * a day from the dialog list, and checks through the device's get.auto.reboot query that the new
 * day is stored while the hour is kept. A TestDevice is started before each test and stopped after
 * it.
 */
package com.taltalia.eye.device.config.iot;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taltalia.eye.device.config.iot.ui.view.DeviceAutoRebootConfigVActivity;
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
 * The IoT reboot schedule screen: it starts from the day and time it is given, and a pick is
 * kept by the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAutoRebootIotTest {
    private TestDevice device;

    @Before
    public void startDevice() throws Exception {
        device = TestDevice.create().start();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    @Test
    public void pickedDayIsKeptByTheDevice() throws Exception {
        // The extras seed the screen with day Never and the hour range 03:00-04:59, which the day
        // row must show before any pick.
        DeviceAutoRebootConfigVActivity screen = Robolectric.buildActivity(DeviceAutoRebootConfigVActivity.class,
                TestDevice.intent(DeviceAutoRebootConfigVActivity.class)
                        .putExtra("intent_device_robot_day", "Never").putExtra("intent_device_robot_hour", "03:00-04:59"))
                .setup().get();
        MyOptionView dayRow = screen.findViewById(R.id.ov_auto_reboot_option);
        assertEquals("Never", dayRow.getNameEnd());
        dayRow.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_data);
        TestDevice.row(list, 1).findViewById(R.id.ov_item).performClick(); // Everyday
        // Waits until the row shows the pick before the device is queried.
        TestDevice.idleUntil(() -> "Everyday".equals(dayRow.getNameEnd()));

        JsonObject kept = device.query("get.auto.reboot", null);
        assertEquals("everyday", kept.get("rebootday").getAsString());
        // The hour is 3, the start of the 03:00-04:59 range passed in, even though only the day
        // was changed.
        assertEquals(3, kept.get("reboothour").getAsInt());
    }
}
