/*
 * Checks the alarm settings device list against a cloud account that each test sets up for itself.
 * openScreen registers the account, binds a one-channel device and a four-channel device, logs in,
 * and waits until both appear as groups. The tests then click switches on the screen and read the
 * stored values straight from the cloud's alarm/device-switch/get call through switches. A freshly
 * built activity is used to confirm what was stored. Each test passes its own name ("switch" or
 * "detail"), so its account and device ids differ from the other test's.
 */
package com.taltalia.eye.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.taltalia.common.base.TestApp;
import com.taltalia.eye.alarm.ui.view.AlarmSettingDetailActivity;
import com.taltalia.eye.alarm.ui.view.SelectAlarmSettingChannelActivity;
import com.taltalia.stubs.cloud.CloudStandIn;
import com.taltalia.test.AppLogin;
import com.taltalia.test.CloudAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The alarm settings' device list (opened from the alarm list's settings icon), against the cloud
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAlarmSettingChannelActivityTest {
    /**
     * Holds the account and device data that the tests create and read back directly, without
     * going through any screen.
     */
    private final CloudStandIn cloud = TestApp.cloud();

    @Test
    public void theDevicesAndChannelsAreListedAndADevicesAlarmIsSwitchedOffOnAndOff() {
        ExpandableListView list = openScreen("switch");
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Group 0 is expected to be Door and group 1 Yard, matching the bind order in openScreen;
        // child counts 1 and 4 are the channel counts given to bindDevice.
        View door = adapter.getGroupView(0, false, null, list);
        assertEquals("Door", ((TextView) door.findViewById(com.taltalia.core.R.id.tv_group_name)).getText().toString());
        assertEquals(1, adapter.getChildrenCount(0));
        assertEquals(4, adapter.getChildrenCount(1));
        // A freshly bound device is expected to start with its alarm switch on.
        assertTrue(doorSwitch(list).isChecked());

        // The sequence 0, 1, 0 means the first click turns the switch off; each pass waits until
        // the cloud holds that ifpush for switch-cam before checking the checkbox, so one click's
        // round trip ends before the next click.
        for (int ifpush : new int[]{0, 1, 0}) {
            doorSwitch(list).performClick();
            AppLogin.await("the switch stored", () -> switches("switch", "{\"devid\":\"switch-cam\"}").contains("\"ifpush\":" + ifpush));
            assertEquals(ifpush == 1, doorSwitch(list).isChecked());
        }
        // Yard was never clicked, so its stored switch must still be on; toggling Door must leave
        // the other device alone.
        assertTrue(switches("switch", "{\"devid\":\"switch-nvr\"}").contains("\"ifpush\":1"));
        // A new activity instance has to load from the cloud again, so the state it shows comes
        // from storage and not from the first screen's views.
        ExpandableListView reopened = Robolectric.buildActivity(SelectAlarmSettingChannelActivity.class).setup().get()
                .findViewById(R.id.device_elv_channel_list);
        AppLogin.await("the devices", () -> reopened.getExpandableListAdapter().getGroupCount() == 2);
        // The three clicks ended on 0, so the reloaded Door switch must be off.
        assertFalse(doorSwitch(reopened).isChecked());
    }

    @Test
    public void aChannelOpensItsDetailWhoseSwitchIsStoredAndReadBack() {
        ExpandableListView list = openScreen("detail");
        // Sets channel 1 of detail-cam off directly in the cloud after the list has loaded, so the
        // click on the detail screen must turn it on.
        CloudAccounts.call(cloud, "detail@example.com", "secret9", "alarm/device-switch/set",
                "{\"deviceList\":[{\"devid\":\"detail-cam\",\"channel\":[{\"channel\":1,\"ifpush\":0}]}]}");
        // A child has no flat list position while its group is collapsed; packed position (0, 0)
        // is Door's only channel.
        list.expandGroup(0);
        list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        // The click only records the started intent; the test builds the detail screen from that
        // same intent itself.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmSettingDetailActivity.class.getName(), detail.getComponent().getClassName());
        Robolectric.buildActivity(AlarmSettingDetailActivity.class, detail).setup().get().findViewById(R.id.cb_alarm_switch).performClick();
        AppLogin.await("the switch stored", () -> switches("detail", "{\"devid\":\"detail-cam\",\"channel\":[{\"channel\":1}]}")
                .contains("\"channel\":1,\"ifpush\":1"));
        // A second detail screen built from the same intent must read the stored value; the await
        // covers its loading after setup.
        CheckBox reread = Robolectric.buildActivity(AlarmSettingDetailActivity.class, detail).setup().get().findViewById(R.id.cb_alarm_switch);
        AppLogin.await("the switch read back", reread::isChecked);
    }

    /** Logged in as name@example.com with Door (one channel) and Yard (four) bound: the screen's list, loaded. */
    private ExpandableListView openScreen(String name) {
        // The password secret9 is reused by switches and every other CloudAccounts call for this
        // account.
        CloudAccounts.register(cloud, name + "@example.com", "secret9");
        CloudAccounts.bindDevice(cloud, name + "@example.com", "secret9", name + "-cam", "Door", 1, "");
        CloudAccounts.bindDevice(cloud, name + "@example.com", "secret9", name + "-nvr", "Yard", 4, "");
        AppLogin.login(name + "@example.com", "secret9");
        ExpandableListView list = Robolectric.buildActivity(SelectAlarmSettingChannelActivity.class).setup().get()
                .findViewById(R.id.device_elv_channel_list);
        // Two groups means both bound devices have loaded; the tests read adapter views only after
        // this.
        AppLogin.await("the devices", () -> list.getExpandableListAdapter().getGroupCount() == 2);
        return list;
    }

    /**
     * Returns the raw response text for one device object given as JSON; callers search it for
     * substrings such as "ifpush":1, so the checks depend on the response's exact field order and
     * spacing.
     */
    private String switches(String name, String device) {
        return CloudAccounts.call(cloud, name + "@example.com", "secret9", "alarm/device-switch/get", "{\"deviceList\":[" + device + "]}");
    }

    /**
     * Builds a new group view for group 0 on each call (convertView is null) instead of reading a
     * shown row, so it reflects the adapter's current data.
     */
    private static CheckBox doorSwitch(ExpandableListView list) {
        return list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(com.taltalia.core.R.id.cb_group_switch);
    }
}
