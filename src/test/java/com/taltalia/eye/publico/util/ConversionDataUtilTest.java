/*
 * Checks the conversions the device settings screens use between server values and what the phone
 * shows. These cover weekday labels for auto reboot, two-hour reboot slots, and the alarm-config
 * helpers that find a day by week number and format an interval given in seconds. Expected labels
 * are read from the Robolectric application's resources, so they follow the strings in use rather
 * than fixed text.
 */
package com.taltalia.eye.publico.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.taltalia.core.R;
import com.taltalia.eye.device.config.model.entity.AlarmConfigInfo;
import com.taltalia.eye.device.config.model.entity.AlarmConfigInfoKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The auto-reboot labels and the alarm-config helpers that the device settings screens show. */
@RunWith(RobolectricTestRunner.class)
public class ConversionDataUtilTest {
    /**
     * The application context supplies the resource strings that the day labels and the minute
     * unit are compared with.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rebootDayLabelsConvertBothWays() {
        ConversionDataUtil util = ConversionDataUtil.INSTANCE;
        assertEquals("monday", util.localDayDataToServer(context, context.getString(R.string.mon)));
        assertEquals("never", util.localDayDataToServer(context, context.getString(R.string.K8915_Never)));
        // A label that matches no known day is passed through unchanged.
        assertEquals("Lundi", util.localDayDataToServer(context, "Lundi"));
        assertEquals(context.getString(R.string.K8917_Everyday), util.serverDayDataToLocal(context, "everyday"));
        assertEquals(context.getString(R.string.sat), util.serverDayDataToLocal(context, "saturday"));
        // An unknown server value likewise comes back as it was given.
        assertEquals("someday", util.serverDayDataToLocal(context, "someday"));
    }

    @Test
    public void rebootHourSlotsConvertBothWays() {
        ConversionDataUtil util = ConversionDataUtil.INSTANCE;
        // Hour 5 becomes the slot from 05:00 to 06:59.
        assertEquals("05:00-06:59", util.serverHourDataToLocal(5));
        // At hour 23 the slot runs past midnight and ends at 00:59.
        assertEquals("23:00-00:59", util.serverHourDataToLocal(23));
        // Going back, the slot's starting hour is returned, so 08:00-09:59 gives 8.
        assertEquals(8, util.localHourDataToServer("08:00-09:59"));
        // A round trip: 17 becomes its label and converts back to 17.
        assertEquals(17, util.localHourDataToServer(util.serverHourDataToLocal(17)));
    }

    @Test
    public void alarmConfigDayAndInterval() {
        AlarmConfigInfo info = new AlarmConfigInfo();
        // With no day list set, the lookup returns null rather than failing.
        assertNull(AlarmConfigInfoKt.getDay(info, 1));
        AlarmConfigInfo.Day mon = new AlarmConfigInfo.Day();
        mon.setWeek(1);
        AlarmConfigInfo.Day tue = new AlarmConfigInfo.Day();
        tue.setWeek(2);
        info.setDayList(Arrays.asList(mon, tue));
        assertEquals(tue, AlarmConfigInfoKt.getDay(info, 2));
        // No day has week 7, so the lookup returns null.
        assertNull(AlarmConfigInfoKt.getDay(info, 7));

        String min = context.getString(R.string.key_alarm_sms_reminder_interval_min);
        // Under a minute only seconds show, so 45 gives 45s.
        assertEquals("45s", AlarmConfigInfoKt.getIntervalInfo(45, context));
        // Whole minutes show the count directly followed by the unit, with no space: 120 gives 2
        // and the unit.
        assertEquals("2" + min, AlarmConfigInfoKt.getIntervalInfo(120, context));
        // Mixed values put a space after the count and another before the seconds: 90 gives 1, a
        // space, the unit, a space, then 30s.
        assertEquals("1 " + min + " 30s", AlarmConfigInfoKt.getIntervalInfo(90, context));
    }
}
