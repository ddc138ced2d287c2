/*
 * Opens the device time screen against a fresh TestDevice, changes the time zone and the daylight
 * saving switch, saves, and checks that the device and a second screen both report the new values.
 * open waits for the zone row's sub text so the device's settings are on screen before any
 * assertion.
 */
package com.taltalia.eye.device.config.ktx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.taltalia.eye.device.config.R;
import com.taltalia.eye.device.config.ui.ktx.time.DeviceTimeConfigVActivity;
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
 * The device time screen against the device stand-in (GMT+08:00, 2026-01-01 08:00, daylight saving
 * off): time zone and daylight saving changes are kept by the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTimeConfigVActivityTest {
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
     * Waits on getSubName, because this screen shows values under the row name rather than at its
     * end.
     */
    private static DeviceTimeConfigVActivity open(String zone) throws InterruptedException {
        DeviceTimeConfigVActivity screen = Robolectric.buildActivity(DeviceTimeConfigVActivity.class,
                TestDevice.intent(DeviceTimeConfigVActivity.class)).setup().get();
        MyOptionView zoneRow = screen.findViewById(R.id.ov_time_zone);
        TestDevice.idleUntil(() -> zone.equals(zoneRow.getSubName()));
        return screen;
    }

    @Test
    public void timeZoneAndDaylightSavingAreKeptByTheDevice() throws Exception {
        DeviceTimeConfigVActivity screen = open("GMT+08:00");
        MyOptionView time = screen.findViewById(R.id.ov_device_time);
        assertEquals("2026-01-01 08:00", time.getSubName());
        assertFalse(((MyOptionView) screen.findViewById(R.id.ov_dst_switch)).getSwitchStatus());

        screen.findViewById(R.id.ov_time_zone).performClick();
        // The zone dialog has no list id, so its ListView is taken as the first child of
        // android.R.id.content.
        ListView zones = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        int newYork = 7; // GMT-05:00
        // Uses 7 as both position and id, which selects the eighth entry.
        zones.performItemClick(null, newYork, newYork);
        // The zone row updates without a device round trip. The shown clock shifts by the zone
        // difference: from +08:00 to -05:00 is 13 hours back, so 08:00 becomes 19:00 on the
        // previous day.
        assertEquals("GMT-05:00", ((MyOptionView) screen.findViewById(R.id.ov_time_zone)).getSubName());
        // the device's clock, shown in the new zone
        assertEquals("2025-12-31 19:00", time.getSubName());
        // Turning daylight saving on reveals ll_dst_setting.
        screen.findViewById(R.id.ov_dst_switch).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_dst_setting).getVisibility());
        // Save sends both changes, and the screen finishes once they are done, so wait for that
        // before querying.
        screen.findViewById(R.id.bt_save).performClick();
        TestDevice.idleUntil(screen::isFinishing);

        // get.general.setting takes no parameters; its timeZone field holds the zone string.
        JsonObject general = device.query("get.general.setting", null);
        assertEquals("GMT-05:00", general.get("timeZone").getAsString());
        DeviceTimeConfigVActivity again = open("GMT-05:00");
        // The new screen's switch being on shows daylight saving was kept as well.
        assertTrue(((MyOptionView) again.findViewById(R.id.ov_dst_switch)).getSwitchStatus());
    }
}
