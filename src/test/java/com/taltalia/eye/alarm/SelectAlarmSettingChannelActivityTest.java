package com.taltalia.eye.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.taltalia.common.base.TestApp;
import com.taltalia.eye.alarm.ui.view.SelectAlarmSettingChannelActivity;
import com.taltalia.stubs.cloud.CloudStandIn;
import com.taltalia.test.AppLogin;
import com.taltalia.test.CloudAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The alarm settings' device list (opened from the alarm list's settings icon), against the cloud
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAlarmSettingChannelActivityTest {
    private final CloudStandIn cloud = TestApp.cloud();

    @Test
    public void theDevicesAndChannelsAreListedAndADevicesAlarmIsSwitched() {
        CloudAccounts.register(cloud, "switch@example.com", "secret9");
        CloudAccounts.bindDevice(cloud, "switch@example.com", "secret9", "sw-cam", "Door", 1, "");
        CloudAccounts.bindDevice(cloud, "switch@example.com", "secret9", "sw-nvr", "Yard", 4, "");
        AppLogin.login("switch@example.com", "secret9");

        SelectAlarmSettingChannelActivity screen = Robolectric.buildActivity(SelectAlarmSettingChannelActivity.class).setup().get();
        ExpandableListView list = screen.findViewById(R.id.device_elv_channel_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        AppLogin.await("the devices", () -> adapter.getGroupCount() == 2);
        View door = adapter.getGroupView(0, false, null, list);
        assertEquals("Door", ((TextView) door.findViewById(com.taltalia.core.R.id.tv_group_name)).getText().toString());
        assertEquals(1, adapter.getChildrenCount(0));
        assertEquals(4, adapter.getChildrenCount(1));
        CheckBox doorSwitch = door.findViewById(com.taltalia.core.R.id.cb_group_switch);
        assertTrue(doorSwitch.isChecked());

        doorSwitch.performClick();
        AppLogin.await("the switch stored", () -> CloudAccounts.call(cloud, "switch@example.com", "secret9",
                "alarm/device-switch/get", "{\"deviceList\":[{\"devid\":\"sw-cam\"}]}").contains("\"ifpush\":0"));
        CheckBox redrawn = adapter.getGroupView(0, false, null, list).findViewById(com.taltalia.core.R.id.cb_group_switch);
        assertFalse(redrawn.isChecked());
        assertTrue(CloudAccounts.call(cloud, "switch@example.com", "secret9", "alarm/device-switch/get",
                "{\"deviceList\":[{\"devid\":\"sw-nvr\"}]}").contains("\"ifpush\":1"));
    }
}
