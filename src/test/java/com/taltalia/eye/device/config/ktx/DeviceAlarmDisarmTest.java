/*
 * Tests the arm and disarm screens against a TestDevice that each test creates itself, since one
 * test configures it before start; @After stops it. openSetting builds the setting screen and
 * waits until getCurrentMode leaves -1, meaning the device's mode has loaded. Screens that a click
 * would open are built from the recorded intents, and their results are handed back with
 * receiveResult, walking from the setting screen to the mode screen to the action screen. Stored
 * values are read with queryRaw on g.alm.disarm, and a second openSetting checks what a reopened
 * screen shows.
 */
package com.taltalia.eye.device.config.ktx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.eye.device.config.R;
import com.taltalia.eye.device.config.ui.ktx.alarmDisarm.DeviceAlarmDisarmActionVActivity;
import com.taltalia.eye.device.config.ui.ktx.alarmDisarm.DeviceAlarmDisarmConfigCameraVActivity;
import com.taltalia.eye.device.config.ui.ktx.alarmDisarm.DeviceAlarmDisarmingModeSettingActivity;
import com.taltalia.eye.device.config.ui.ktx.alarmDisarm.DeviceAlarmDisarmingSettingActivity;
import com.taltalia.eye.publico.widget.item.MyOptionView;
import com.taltalia.openapi.QvVariates;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.test.TestDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Arming and disarming against the device stand-in: the one-key disarm is kept by the device, the
 * mode screen starts a one-time disarming at the device's clock, the channel screen offers the
 * channels the device arms, the linkage actions the device has are offered and the chosen ones kept,
 * and a reopened screen shows the mode the device keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAlarmDisarmTest {
    private TestDevice device;

    @After
    public void stopDevice() {
        device.stop();
    }

    private static DeviceAlarmDisarmingSettingActivity openSetting() throws InterruptedException {
        DeviceAlarmDisarmingSettingActivity screen = Robolectric.buildActivity(DeviceAlarmDisarmingSettingActivity.class,
                TestDevice.intent(DeviceAlarmDisarmingSettingActivity.class)).setup().get();
        // -1 is the mode before the device has answered; the tests read rows only after it
        // changes.
        TestDevice.idleUntil(() -> screen.getCurrentMode() != -1);
        return screen;
    }

    /** The mode the new layout's mode row shows. */
    private static String modeShown(DeviceAlarmDisarmingSettingActivity screen) {
        return ((MyOptionView) screen.findViewById(R.id.ov_setting_disarm_mode_new)).getNameEnd();
    }

    @Test
    public void oneKeyDisarmIsKeptByTheDevice() throws Exception {
        device = TestDevice.create().start();
        DeviceAlarmDisarmingSettingActivity screen = openSetting();
        MyOptionView oneKey = screen.findViewById(R.id.ov_one_key_set);
        // The device starts armed with one-key disarm off.
        assertFalse(oneKey.getSwitchStatus());
        assertEquals("Arm", modeShown(screen));
        oneKey.performClick();
        // Switch and mode row change as soon as the switch is clicked, before the save.
        assertTrue(oneKey.getSwitchStatus());
        assertEquals("Disarm", modeShown(screen));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // what a disarmed device does not do
        // The title's right icon saves; the device then stores mode 3 for one-key disarm.
        screen.findViewById(com.taltalia.core.R.id.title_iv_right).performClick();
        TestDevice.idleUntil(() -> device.queryRaw("g.alm.disarm").get("mode").getAsInt() == 3);

        DeviceAlarmDisarmingSettingActivity again = openSetting();
        // A reopened screen shows the switch on and Disarm, read from the device.
        assertTrue(((MyOptionView) again.findViewById(R.id.ov_one_key_set)).getSwitchStatus());
        assertEquals("Disarm", modeShown(again));
    }

    @Test
    public void linkageActionsChosenAreKeptByTheDevice() throws Exception {
        device = TestDevice.create().start();
        DeviceAlarmDisarmingSettingActivity screen = openSetting();
        // Clicking the mode row starts the mode screen; it is built from the recorded intent so
        // that its result can be returned.
        screen.findViewById(R.id.ov_setting_disarm_mode_new).performClick();
        Intent modeIntent = shadowOf(screen).getNextStartedActivity();
        DeviceAlarmDisarmingModeSettingActivity mode =
                Robolectric.buildActivity(DeviceAlarmDisarmingModeSettingActivity.class, modeIntent).setup().get();
        // Picks custom disarming, then opens its linkage actions the same way.
        mode.findViewById(R.id.ov_disarm_mode_custom_disarming).performClick();
        mode.findViewById(R.id.ov_setting_linkage_action).performClick();
        Intent actionIntent = shadowOf(mode).getNextStartedActivity();
        DeviceAlarmDisarmActionVActivity action =
                Robolectric.buildActivity(DeviceAlarmDisarmActionVActivity.class, actionIntent).setup().get();
        // All three action rows must be visible, since the device offers each action.
        for (int row : new int[]{R.id.ov_buzzer, R.id.ov_push, R.id.ov_record}) {
            assertEquals(View.VISIBLE, action.findViewById(row).getVisibility());
        }
        // Only push is toggled; handlermask 2 below is the value stored for that choice.
        action.findViewById(R.id.ov_push).performClick();
        action.findViewById(R.id.bt_ok).performClick();
        // Results go back in reverse order, action to mode and then mode to setting, each against
        // the intent its opener started.
        shadowOf(mode).receiveResult(actionIntent, Activity.RESULT_OK, shadowOf(action).getResultIntent());
        mode.findViewById(R.id.bt_ok).performClick();
        shadowOf(screen).receiveResult(modeIntent, Activity.RESULT_OK, shadowOf(mode).getResultIntent());
        // Custom disarming is shown as Once on the setting screen.
        assertEquals("Once", modeShown(screen));

        screen.findViewById(com.taltalia.core.R.id.title_iv_right).performClick();
        TestDevice.idleUntil(() -> device.queryRaw("g.alm.disarm").get("handlermask").getAsInt() == 2);
        // The reopened screen still shows Once, read back from the device.
        assertEquals("Once", modeShown(openSetting()));
    }

    @Test
    public void aRefusedQueryIsShownAsTheWrongPassword() throws Exception {
        device = TestDevice.create().start();
        openSetting();
        // After one successful load, the app's stored password for the device is changed, so the
        // next screen's query is refused and must show the wrong-password toast.
        QvVariates.getDirectDevice(TestDevice.UID).setPassword("old");
        Robolectric.buildActivity(DeviceAlarmDisarmingSettingActivity.class,
                TestDevice.intent(DeviceAlarmDisarmingSettingActivity.class)).setup();
        String text = RuntimeEnvironment.getApplication().getString(com.taltalia.core.R.string.key_sdk_password_error);
        TestDevice.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void oneTimeDisarmingStartsAtTheDevicesClock() throws Exception {
        device = TestDevice.create().start();
        SetAlarmDisarmRequest request = new SetAlarmDisarmRequest();
        // The mode screen gets the request and the current mode as extras, and returns the edited
        // request in the same extra.
        Intent intent = TestDevice.intent(DeviceAlarmDisarmingModeSettingActivity.class)
                .putExtra("AlarmDisarmRequest", request).putExtra("currentMode", 0);
        DeviceAlarmDisarmingModeSettingActivity screen =
                Robolectric.buildActivity(DeviceAlarmDisarmingModeSettingActivity.class, intent).setup().get();
        screen.findViewById(R.id.ov_disarm_mode_custom_disarming).performClick();
        // Period.s is null until the device's time has been fetched after custom disarming is
        // chosen.
        TestDevice.idleUntil(() -> screen.getRequest().Period.s != null);
        screen.findViewById(R.id.bt_ok).performClick();

        SetAlarmDisarmRequest result = (SetAlarmDisarmRequest) shadowOf(screen).getResultIntent()
                .getSerializableExtra("AlarmDisarmRequest");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Mode 1 is what custom one-time disarming stores in the request.
        assertEquals(1, result.mode);
        // The one-time period starts at the device clock's time, 08:00, and ends eight hours later
        // at 16:00.
        assertEquals("2026-01-01 08:00:00", result.Period.s);
        assertEquals("2026-01-01 16:00:00", result.Period.e);
    }

    @Test
    public void channelScreenOffersTheChannelsTheDeviceArms() throws Exception {
        // Four channels are configured, of which 1, 2 and 3 are armed, so the list must show three
        // rows, not four.
        device = TestDevice.create().configure("channel.num", "4").configure("alm.disarm.number", "{\"channel\": \"1,2,3\"}").start();
        // The extra holds the channels already selected, 1 and 3.
        Intent intent = TestDevice.intent(DeviceAlarmDisarmConfigCameraVActivity.class).putExtra("channel", "1,3");
        DeviceAlarmDisarmConfigCameraVActivity screen =
                Robolectric.buildActivity(DeviceAlarmDisarmConfigCameraVActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        TestDevice.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Adding channel 2 makes the returned set 1,2,3, in ascending order.
        TestDevice.row(list, 1).performClick(); // channel 2
        screen.findViewById(R.id.bt_ok).performClick();

        assertNotNull(shadowOf(screen).getResultIntent());
        assertEquals("1,2,3", shadowOf(screen).getResultIntent().getStringExtra("channel"));
    }
}
