/*
 * Exercises the Telegram alarm screens against CloudStandIn: each test builds a new account with
 * account(), may change server state through telegram() calls, then opens a screen and checks the
 * views its adapters build. Because loading and storing are asynchronous, the tests poll with
 * AppLogin.await until the list or a switch reaches the expected state instead of asserting right
 * after a click. Group and child views are fetched by calling getGroupView and getChildView
 * directly with a null convertView, rather than by reading views already on screen.
 */
package com.taltalia.eye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.common.base.TestApp;
import com.taltalia.eye.publico.widget.XRefreshView.XRefreshView;
import com.taltalia.eye.setting.ui.telegram.TelegramAccountActivity;
import com.taltalia.eye.setting.ui.telegram.telegramAlarmSetting.TelegramAlarmSettingChannelActivity;
import com.taltalia.stubs.cloud.CloudStandIn;
import com.taltalia.test.AppLogin;
import com.taltalia.test.CloudAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Telegram alarm forwarding against the cloud stand-in's Telegram service: the bound chats, and one
 * chat's devices and channels with their switches. Each test logs in an account of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class TelegramAlarmSettingTest {
    /**
     * Static so it keeps counting across the tests of a run; each account() call bumps it, keeping
     * emails and device ids distinct from any an earlier test left in the cloud.
     */
    private static int accounts;
    private final CloudStandIn cloud = TestApp.cloud();
    /**
     * Set by account() and reused by telegram(), so telegram() only works after account() in the
     * same test.
     */
    private String email;

    /** An account with a camera and a 4-channel recorder that forward to Telegram, and a camera that cannot. */
    private void account(long chatId) {
        accounts++;
        email = "tg" + accounts + "@example.com";
        CloudAccounts.register(cloud, email, "secret9");
        // The tests expect the channel screen to show the first two of these devices only, the
        // camera as group 0 and the 4-channel recorder Shop as group 1; the third never appears.
        CloudAccounts.bindDevice(cloud, email, "secret9", "tg-cam-" + accounts, "Porch", 1, "112");
        CloudAccounts.bindDevice(cloud, email, "secret9", "tg-nvr-" + accounts, "Shop", 4, "31,112");
        CloudAccounts.bindDevice(cloud, email, "secret9", "tg-old-" + accounts, "Old", 1, "31");
        cloud.bindTelegramChat(email, chatId, "Ann");
        // The app logs in last, after all server state is set, so screens opened afterwards load
        // this account's data.
        AppLogin.login(email, "secret9");
    }

    /**
     * Sends a raw API call as this account, outside the app's screens, to set or read server
     * state, returning the reply as text.
     */
    private String telegram(String call, String json) {
        return CloudAccounts.call(cloud, email, "secret9", call, json);
    }

    /**
     * chatId travels as a string extra, the same form TelegramAccountActivity sends in the last
     * test.
     */
    private static TelegramAlarmSettingChannelActivity open(long chatId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelegramAlarmSettingChannelActivity.class)
                .putExtra("chatId", String.valueOf(chatId));
        TelegramAlarmSettingChannelActivity screen = Robolectric.buildActivity(TelegramAlarmSettingChannelActivity.class, intent).setup().get();
        // Blocks until the first load has filled at least one group, so callers may index group 0
        // right away.
        AppLogin.await("the devices", () -> adapter(screen).getGroupCount() > 0);
        return screen;
    }

    private static ExpandableListView list(TelegramAlarmSettingChannelActivity screen) {
        return screen.findViewById(R.id.device_elv_channel_list);
    }

    private static ExpandableListAdapter adapter(TelegramAlarmSettingChannelActivity screen) {
        return list(screen).getExpandableListAdapter();
    }

    /**
     * The switch is read from a view the adapter builds at call time, so its state reflects the
     * adapter's current data.
     */
    private static CheckBox groupSwitch(TelegramAlarmSettingChannelActivity screen, int group) {
        return adapter(screen).getGroupView(group, false, null, list(screen)).findViewById(com.taltalia.core.R.id.cb_group_switch);
    }

    private static CheckBox channelSwitch(TelegramAlarmSettingChannelActivity screen, int group, int child) {
        return adapter(screen).getChildView(group, child, false, null, list(screen)).findViewById(com.taltalia.core.R.id.cb_child_switch);
    }

    @Test
    public void theScreenListsTheDevicesAndChannelsWithTheirSwitches() {
        account(7001);
        // Before the screen opens, the recorder is switched on as a whole and its channelNo 3 is
        // switched on; the asserts then expect child 2 checked and child 1 not, so a child index
        // is one less than its channelNo.
        telegram("telegram/device/update", "{\"chatId\":\"7001\",\"deviceId\":\"tg-nvr-" + accounts + "\",\"pushEnable\":1}");
        telegram("telegram/channel/update", "[{\"chatId\":\"7001\",\"deviceId\":\"tg-nvr-" + accounts + "\",\"channelNo\":3,\"pushEnable\":1}]");
        TelegramAlarmSettingChannelActivity screen = open(7001);
        ExpandableListAdapter adapter = adapter(screen);
        // Two groups although three devices were bound: the third is left out.
        assertEquals(2, adapter.getGroupCount());
        View shop = adapter.getGroupView(1, false, null, list(screen));
        assertEquals("Shop", ((TextView) shop.findViewById(com.taltalia.core.R.id.tv_group_name)).getText().toString());
        assertFalse(groupSwitch(screen, 0).isChecked());
        assertTrue(groupSwitch(screen, 1).isChecked());
        assertEquals(4, adapter.getChildrenCount(1));
        assertFalse(channelSwitch(screen, 1, 1).isChecked());
        assertTrue(channelSwitch(screen, 1, 2).isChecked());
    }

    @Test
    public void switchingADeviceAndAChannelIsStored() {
        account(7002);
        TelegramAlarmSettingChannelActivity screen = open(7002);
        // Turns the camera (group 0) on and waits for the adapter to report it; child 3 of the
        // recorder, switched next, is stored as channelNo 4.
        groupSwitch(screen, 0).performClick();
        AppLogin.await("the device switch", () -> groupSwitch(screen, 0).isChecked());
        channelSwitch(screen, 1, 3).performClick();
        AppLogin.await("the channel switch", () -> channelSwitch(screen, 1, 3).isChecked());
        // Reads what the server stored, showing the clicks were sent and not only displayed; the
        // asserts match JSON fragments, so they depend on the server's key order and spacing.
        String stored = telegram("telegram/device/list", "{\"chatId\":\"7002\"}");
        assertTrue(stored, stored.contains("\"deviceId\":\"tg-cam-" + accounts + "\",\"pushEnable\":1"));
        assertTrue(stored, stored.contains("\"channelNo\":4,\"pushEnable\":1"));
    }

    @Test
    public void aFailedSwitchReloadsTheList() {
        account(7003);
        TelegramAlarmSettingChannelActivity screen = open(7003);
        assertEquals(2, adapter(screen).getGroupCount());
        // the camera is unbound from another phone meanwhile: its switch cannot be stored
        telegram("device/unbind", "{\"uid\":\"tg-cam-" + accounts + "\"}");
        // The camera is still listed but no longer bound, so storing its switch fails and the
        // screen reloads; the wait ends when the list drops to one group, leaving Shop at index 0.
        groupSwitch(screen, 0).performClick();
        AppLogin.await("the list reloaded", () -> adapter(screen).getGroupCount() == 1);
        View left = adapter(screen).getGroupView(0, false, null, list(screen));
        assertEquals("Shop", ((TextView) left.findViewById(com.taltalia.core.R.id.tv_group_name)).getText().toString());
    }

    @Test
    public void aQueryThatFailsShowsEverySwitchOff() {
        account(7007);
        // Turns the camera on server-side so the first load shows group 0 checked, giving the
        // later failed query a state to clear.
        telegram("telegram/device/update", "{\"chatId\":\"7007\",\"deviceId\":\"tg-cam-" + accounts + "\",\"pushEnable\":1}");
        TelegramAlarmSettingChannelActivity screen = open(7007);
        AppLogin.await("the switch", () -> groupSwitch(screen, 0).isChecked());
        // the chat is unbound from another phone: the service no longer answers for it
        telegram("telegram/account/unbind", "{\"chatId\":\"7007\"}");
        XRefreshView refresh = screen.findViewById(R.id.xrefreshview);
        // A pull-to-refresh reload; with the chat unbound the query fails, and the screen shows
        // the switch off instead of keeping the old checked state.
        refresh.startRefresh(true);
        AppLogin.await("the refresh done", () -> !groupSwitch(screen, 0).isChecked());
    }

    @Test
    public void unbindingTheAccountClosesTheScreen() {
        account(7004);
        TelegramAlarmSettingChannelActivity screen = open(7004);
        // bt_ok opens a confirm dialog and only its positive button unbinds; the screen then
        // closes and toasts delete_succeed.
        screen.findViewById(R.id.bt_ok).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_bt_positive).performClick();
        AppLogin.await("the screen closed", screen::isFinishing);
        assertEquals(screen.getString(R.string.delete_succeed), ShadowToast.getTextOfLatestToast());
        // Exact string compare: this account must have no chats left, in exactly this reply
        // format.
        assertEquals("{\"code\":0,\"data\":[]}", telegram("telegram/account/list", "{}"));
    }

    @Test
    public void theBoundAccountsShowTheirNamesAndDeviceCounts() {
        account(7005);
        // A second chat, Bob, gets no devices; Ann's chat 7005 gets both forwarding devices in one
        // update call that takes a JSON array.
        cloud.bindTelegramChat(email, 7006, "Bob");
        telegram("telegram/device/update", "[{\"chatId\":\"7005\",\"deviceId\":\"tg-cam-" + accounts + "\",\"pushEnable\":1},"
                + "{\"chatId\":\"7005\",\"deviceId\":\"tg-nvr-" + accounts + "\",\"pushEnable\":1}]");
        TelegramAccountActivity screen = Robolectric.buildActivity(TelegramAccountActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        AppLogin.await("the chats", () -> rows.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list gives it child views, so getChildAt has rows to
        // return.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        View ann = rows.getChildAt(0);
        assertEquals("Ann", ((TextView) ann.findViewById(R.id.tv_telegram_username)).getText().toString());
        // Ann shows 2 from the update above; Bob, in row 1, shows 0.
        assertEquals("2", ((TextView) ann.findViewById(R.id.tv_telegram_device_num)).getText().toString());
        assertEquals("0", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_telegram_device_num)).getText().toString());

        // Tapping Ann's row starts the channel screen with her chat id as a string extra, the form
        // open() also uses.
        ann.findViewById(R.id.ll_background).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TelegramAlarmSettingChannelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7005", next.getStringExtra("chatId"));
    }
}
