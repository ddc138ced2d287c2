/*
 * Each test opens CustomFunctionActivity fresh, clicks one MyOptionView row, then checks the
 * static flags in AppConfig and SDKConfig, the value kept in SpUtil, and the row's switch or
 * subtitle. Tests run in name order. The login test registers an account on the local cloud from
 * TestApp.cloud() and logs in. The last test logs out if still logged in and stores an IP-added
 * device. It then checks that turning the door-phone row on empties the database and starts
 * StartActivity with FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.taltalia.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.common.base.TestApp;
import com.taltalia.core.R;
import com.taltalia.core.start.StartActivity;
import com.taltalia.core.ui.ktx.custom.funcation.CustomFunctionActivity;
import com.taltalia.eye.publico.common.AppConfig;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.database.AppDatabase;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.helper.UserHelper;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.eye.publico.widget.item.MyOptionView;
import com.taltalia.publico.common.SDKConfig;
import com.taltalia.test.CloudAccounts;
import com.taltalia.test.Screens;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The custom functions (debug page). The door-phone switch clears the app's data, the SDK's server
 * address and restarts the app; the process goes on here, so that test runs last (zz...).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CustomFunctionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CustomFunctionActivity open() {
        return Robolectric.buildActivity(CustomFunctionActivity.class).setup().get();
    }

    private static boolean switchOf(CustomFunctionActivity screen, int row) {
        // The on/off state shown by the option row with the given view id.
        return ((MyOptionView) screen.findViewById(row)).getSwitchStatus();
    }

    @Test
    public void persianCalendar() {
        CustomFunctionActivity screen = open();
        screen.findViewById(R.id.ov_use_persian_calendar).performClick();
        assertTrue(AppConfig.IS_USE_PERSIAN_CALENDAR);
        assertTrue(switchOf(screen, R.id.ov_use_persian_calendar));
    }

    @Test
    public void subShare() throws Exception {
        CustomFunctionActivity screen = open();
        screen.findViewById(R.id.ov_support_sub_share).performClick();
        assertTrue(AppConfig.IS_SUPPORT_SUB_SHARE);
        // One click turns sub-share on in both the app and the SDK config and turns the old
        // add-share process off.
        assertTrue(SDKConfig.ACCEPT_SUB_SHARE);
        assertFalse(AppConfig.IS_USE_OLD_ADD_SHARE_PROCESS);
        // The restart tip is awaited rather than read at once, because the toast can come from
        // posted work.
        Screens.await("the restart tip", () -> app.getString(R.string.debug_restart_tip).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(switchOf(screen, R.id.ov_support_sub_share));
    }

    @Test
    public void ipAddModeIsChosenFromTheList() throws Exception {
        CustomFunctionActivity screen = open();
        screen.findViewById(R.id.ov_ip_add_vsu_mode).performClick();
        // A short idle lets the list dialog's fragment transaction run before it is looked up by
        // tag.
        Screens.idleFor(50);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("TListDialog");
        RecyclerView list = dialog.requireDialog().findViewById(R.id.tdialog_rv);
        // Three modes are offered. Position 1 is the one whose subtitle is
        // debug_ip_add_mode_https.
        assertEquals(3, list.getAdapter().getItemCount());
        // Measured and laid out by hand so the RecyclerView creates clickable view holders;
        // without layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.idleFor(50);

        // Picking position 1 stores mode 1 in AppConfig and SpUtil, sets the SDK's force-https
        // flag, and dismisses the dialog.
        assertEquals(1, AppConfig.IP_ADD_VSU_MODE);
        assertEquals(1, SpUtil.getInstance().getIpAddVsuMode());
        assertTrue(SDKConfig.IP_ADD_VSU_FORCE_HTTPS);
        assertFalse(dialog.isAdded());
        assertEquals(app.getString(R.string.debug_ip_add_mode_https), ((MyOptionView) screen.findViewById(R.id.ov_ip_add_vsu_mode)).getSubName());
    }

    @Test
    public void theDoorPhoneSwitchIsRefusedWhileLoggedIn() throws Exception {
        CloudAccounts.register(TestApp.cloud(), "vdp@example.com", "secret78");
        // An array so the lambda can write the result. It starts at 1, so 0 means the callback
        // reported success.
        int[] ret = {1};
        UserHelper.getInstance().userLogin("vdp@example.com", "secret78", false, 0, code -> ret[0] = code);
        Screens.await("logged in", () -> ret[0] == 0);

        CustomFunctionActivity screen = open();
        screen.findViewById(R.id.ov_use_vdp).performClick();
        // While logged in, the click only shows a hint toast. The stored option and the switch
        // both stay off.
        assertEquals(app.getString(R.string.key_switch_service_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtil.getInstance().isSupportVdp());
        assertFalse(switchOf(screen, R.id.ov_use_vdp));
    }

    @Test
    public void zzTheDoorPhoneSwitchClearsTheDataAndRestarts() throws Exception {
        // Logs out if an earlier test left a session open, since the switch is refused while
        // logged in.
        if (AppVariate.isLoginSuccess()) {
            int[] ret = {1};
            UserHelper.getInstance().logout(null, code -> ret[0] = code);
            Screens.await("logged out", () -> ret[0] == 0);
        }
        Device device = new Device();
        // An IP-added device is saved first so its removal can be seen.
        device.cid = "192.168.60.2";
        device.addType = Device.ADD_TYPE_IP;
        device.save();

        CustomFunctionActivity screen = open();
        screen.findViewById(R.id.ov_use_vdp).performClick();
        Screens.idleFor(50);
        assertTrue(SpUtil.getInstance().isSupportVdp());
        // The switch cleared the database, including the device saved above.
        assertTrue(AppDatabase.getDeviceAllInfoList().isEmpty());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so StartActivity becomes the only activity left.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
