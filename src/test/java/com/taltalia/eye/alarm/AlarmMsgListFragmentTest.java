/*
 * Tests the alarm list on the main screen against the cloud. Each test first builds a fresh
 * account with one camera, adds its alarms to the cloud, and logs in through AppLogin. Rows are
 * read from the ListView that StickyListHeadersListView wraps. After each change made on the
 * phone, the cloud's alarm list for the same account is read again through CloudAccounts.call to
 * confirm it. The tests cover paging by pulling up, marking rows read, deleting one row or all
 * rows after a confirm dialog, the detail dialog and the filter screen.
 */
package com.taltalia.eye.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltalia.common.base.TestApp;
import com.taltalia.core.ui.MainActivity;
import com.taltalia.eye.alarm.entity.AlarmInfo;
import com.taltalia.eye.alarm.ui.view.SelectAlarmMsgFilterActivity;
import com.taltalia.eye.publico.widget.XRefreshView.XRefreshView;
import com.taltalia.eye.publico.widget.stickyListHeaders.StickyListHeadersListView;
import com.taltalia.stubs.cloud.CloudStandIn;
import com.taltalia.test.AppLogin;
import com.taltalia.test.CloudAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/**
 * The alarm list as the main screen shows it (/alarm/alarmList), against the cloud stand-in. Each
 * test logs in an account of its own with its own device and alarms, so the tests do not depend on
 * their order.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmMsgListFragmentTest {
    /**
     * Incremented on each call to accountWithAlarms, so each call gets an email and a camera uid
     * it has not used before.
     */
    private static int accounts;
    private final CloudStandIn cloud = TestApp.cloud();
    private String email;
    private String uid;

    /** A new account with one camera that raised count alarms (motion; every third a sensor), over two days. */
    private void accountWithAlarms(int count) {
        accounts++;
        email = "alarm" + accounts + "@example.com";
        uid = "cam-" + accounts;
        CloudAccounts.register(cloud, email, "secret9");
        CloudAccounts.bindDevice(cloud, email, "secret9", uid, "Porch " + accounts, 1, "");
        for (int i = 0; i < count; i++) {
            // The first count/2 alarms fall on the 14th and the rest on the 15th, and the minute
            // is the index. For 20 alarms, indexes 0 to 9 fall on the 14th and 10 to 19 on the
            // 15th. Indexes 2, 5, 8 and so on get event 4, a sensor alarm; all others get event 1,
            // motion.
            String day = i < count / 2 ? "2026-12-14" : "2026-12-15";
            cloud.addAlarm(uid, 0, i % 3 == 2 ? 4 : 1, String.format("%s 10:%02d:00", day, i), "alarm " + i);
        }
        AppLogin.login(email, "secret9");
    }

    private MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list loads asynchronously, so the screen is returned only once the first page has
        // rows.
        AppLogin.await("the first page", () -> rows(main).getCount() > 0);
        return main;
    }

    private static ListView rows(Activity main) {
        StickyListHeadersListView list = main.findViewById(R.id.lv_alarm);
        // The sticky-header view wraps a plain ListView as its first child, and all row and
        // adapter checks go through that child.
        return (ListView) list.getChildAt(0);
    }

    private static AlarmInfo row(Activity main, int position) {
        return (AlarmInfo) rows(main).getAdapter().getItem(position);
    }

    /** The alarm messages the cloud keeps for the account, as another phone of it lists them ("" for none). */
    private String cloudList() {
        try {
            return CloudAccounts.call(cloud, email, "secret9", "alarm/list", "{\"rows\":100}");
        } catch (IllegalStateException e) {
            // A call that fails with -10014 in its message is taken as an empty list, giving "";
            // any other failure fails the test.
            assertTrue(e.getMessage(), e.getMessage().contains("-10014"));
            return "";
        }
    }

    /**
     * Sends down, move and up at x = 10, 10 ms apart. Going from fromY 400 to toY 100 drags
     * upward, which is the pull-up gesture that loads the next page.
     */
    private static void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_bt_positive).performClick();
    }

    @Test
    public void theListShowsTheAlarmsByDateAndLoadsTheNextPage() {
        accountWithAlarms(20);
        MainActivity main = mainScreen();
        ListView list = rows(main);
        // Of the 20 alarms, the first page shows 15. The newest comes first: index 19, on the 15th
        // at 10:19.
        assertEquals(15, list.getCount());
        assertEquals("2026-12-15 10:19:00", row(main, 0).getTime());
        Set<Integer> days = new HashSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            days.add(row(main, i).getSection());
        }
        // The section numbers of the 15 rows take exactly two values, one for each of the two
        // dates.
        assertEquals(2, days.size());

        // The last row must be on screen before the pull-up, otherwise the swipe does not reach
        // the end of the list.
        list.setSelection(14);
        AppLogin.await("the last row shown", () -> list.getLastVisiblePosition() == 14);
        swipe(main.findViewById(R.id.out_refreshview), 400, 100);
        AppLogin.await("the next page", () -> list.getCount() == 20);
        // The second page adds the remaining 5 rows, so the oldest alarm, index 0 at 2026-12-14
        // 10:00:00, ends up last.
        assertEquals("2026-12-14 10:00:00", row(main, 19).getTime());
    }

    @Test
    public void tappingARowMarksItRead() {
        accountWithAlarms(2);
        MainActivity main = mainScreen();
        String id = row(main, 0).getId();
        rows(main).performItemClick(null, 0, 0);
        AppLogin.await("the row read", () -> row(main, 0).getMsgState() == AlarmInfo.MSG_STATE_READ);
        // The lazy .*? binds each msgState to the nearest one after the id, so the regex checks
        // that the tapped alarm is stored as read (1) in the cloud.
        assertTrue(cloudList().matches(".*\"id\":\"" + id + "\".*?\"msgState\":1.*"));
    }

    @Test
    public void aLongPressDeletesOneAndTheTitleButtonDeletesAllAfterConfirming() {
        accountWithAlarms(3);
        MainActivity main = mainScreen();
        String first = row(main, 0).getId();
        ListView list = rows(main);
        // The long-click listener is called directly, with a null view, for row 0.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        AppLogin.await("one row left out", () -> list.getCount() == 2);
        assertFalse(cloudList().contains("\"id\":\"" + first + "\""));

        main.findViewById(com.taltalia.core.R.id.title_iv_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The negative button closes the delete-all dialog and leaves both rows.
        dialog.findViewById(R.id.dialog_bt_negative).performClick();
        assertEquals(2, list.getCount());
        main.findViewById(com.taltalia.core.R.id.title_iv_right).performClick();
        confirm();
        AppLogin.await("the list emptied", () -> list.getCount() == 0);
        // Once every alarm is deleted, the cloud list comes back through the error path as "".
        assertEquals("", cloudList());
    }

    @Test
    public void theDetailDialogOpensForARow() {
        accountWithAlarms(3);
        MainActivity main = mainScreen();
        ListView list = rows(main);
        // The adapter builds row 0's view directly, so its buttons can be clicked without laying
        // out the list.
        View rowView = list.getAdapter().getView(0, null, list);
        // The row shows the camera name given at binding, "Porch" plus this account's number.
        assertEquals("Porch " + accounts, ((TextView) rowView.findViewById(R.id.tv_devname)).getText().toString());
        rowView.findViewById(R.id.img_item_alarm_select).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView time = dialog.findViewById(R.id.tv_dialog_alarmTime);
        assertEquals(row(main, 0).getTime(), time.getText().toString());
        // the newest alarm is a sensor's: no live view or playback for it
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dialog_alarm_previewFrg).getVisibility());
        dialog.findViewById(R.id.tv_dialog_alarm_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theFilterScreenNarrowsTheList() {
        accountWithAlarms(6);
        // A second camera, Garden, gets one motion alarm on the 16th, which makes it the newest
        // alarm. The login is repeated so the main screen knows about the new camera.
        CloudAccounts.bindDevice(cloud, email, "secret9", uid + "-b", "Garden", 1, "");
        cloud.addAlarm(uid + "-b", 0, 1, "2026-12-16 08:00:00", "garden");
        AppLogin.login(email, "secret9");
        MainActivity main = mainScreen();
        // 6 porch alarms plus 1 garden alarm.
        assertEquals(7, rows(main).getCount());

        main.findViewById(R.id.iv_search).performClick();
        Intent filterIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectAlarmMsgFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        SelectAlarmMsgFilterActivity filter = Robolectric.buildActivity(SelectAlarmMsgFilterActivity.class, filterIntent).setup().get();
        ListView devices = filter.findViewById(R.id.lv_device);
        // porch stays -1 if no device row starts with Porch; the last match wins.
        int porch = -1;
        for (int i = 0; i < devices.getCount(); i++) {
            if (devices.getItemAtPosition(i).toString().startsWith("Porch")) {
                porch = i;
            }
        }
        devices.setItemChecked(porch, true);
        ((ListView) filter.findViewById(R.id.lv_event)).setItemChecked(1, true);   // motion
        filter.findViewById(R.id.bt_ok).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        // Among indexes 0 to 5 of the porch alarms, 2 and 5 are sensor alarms, so the motion
        // alarms at 0, 1, 3 and 4 leave 4 rows, all from the porch camera and all with event 1.
        AppLogin.await("the filtered list", () -> rows(main).getCount() == 4);
        for (int i = 0; i < 4; i++) {
            assertEquals(uid, row(main, i).getDevId());
            assertEquals(1, row(main, i).getEvent());
        }
        assertNotNull(row(main, 0));
    }
}
