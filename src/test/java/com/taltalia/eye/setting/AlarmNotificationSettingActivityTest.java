/*
 * Checks the alarm notification settings screen against SpUtil. Clicking the no-disturb, vibration
 * and sound boxes writes their new values. The notification-opens row shows a popup whose
 * live-preview item stores Live and closes it. A freshly built screen then reads the stored values
 * back. A second test sets the doorphone flag before the screen is built and expects that row to
 * be hidden.
 */
package com.taltalia.eye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.eye.setting.ui.view.AlarmNotificationSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Alarm notification settings: each switch and the notification-opens choice are kept in the
 * settings, and the screen shows them again.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmNotificationSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void switchesAndTheNotificationChoiceAreStored() {
        AlarmNotificationSettingActivity screen = Robolectric.buildActivity(AlarmNotificationSettingActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.cb_config_alarm_no_disturb)).performClick();
        ((CheckBox) screen.findViewById(R.id.cb_config_alarm_vibration)).performClick();
        ((CheckBox) screen.findViewById(R.id.cb_config_alarm_sound)).performClick();
        // Each click flips its stored value, so these results mean no-disturb started off while
        // vibration and sound started on.
        assertTrue(SpUtil.getInstance().getNoDisturb());
        assertFalse(SpUtil.getInstance().getVibration());
        assertFalse(SpUtil.getInstance().getNotificationSound());

        screen.findViewById(R.id.alarm_message).performClick();
        // The row opens a dialog, and the latest dialog shown is taken to be that popup.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.tv_realtime_preview).performClick();
        // Choosing an item also closes the popup, not only saves the choice.
        assertFalse(popup.isShowing());
        // The stored value is the plain word Live, while the screen shows a localised label for
        // it.
        assertEquals("Live", SpUtil.getInstance().getAlarmNotificationType());

        // A new instance holds nothing from the first, so whatever it shows came from the stored
        // settings.
        AlarmNotificationSettingActivity again = Robolectric.buildActivity(AlarmNotificationSettingActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_config_alarm_no_disturb)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_config_alarm_sound)).isChecked());
        // The stored Live choice is shown as the localised real-preview label.
        assertEquals(app.getString(R.string.real_preview_menu), ((TextView) again.findViewById(R.id.tv_alarm_setting)).getText().toString());
    }

    @Test
    public void theNotificationChoiceIsHiddenForDoorPhones() {
        // Set before the screen is built, so the screen sees it while setting up its rows.
        SpUtil.getInstance().setSupportVdp(true);
        AlarmNotificationSettingActivity screen = Robolectric.buildActivity(AlarmNotificationSettingActivity.class).setup().get();
        // The row is GONE rather than invisible, so it takes no space.
        assertEquals(View.GONE, screen.findViewById(R.id.alarm_message).getVisibility());
    }
}
