/*
 * Builds the main screen and checks the settings fragment it hosts in the drawer. Clicking each
 * row starts its own screen, while device transfer replaces the main content instead. A new intent
 * to the main screen brings the alarm list back in front. The password rows appear only after the
 * password-protect setting is turned on and the screen resumes.
 */
package com.taltalia.eye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltalia.core.ktx.download.ui.list.FileDownloadListActivity;
import com.taltalia.core.ui.MainActivity;
import com.taltalia.eye.alarm.ui.view.fragment.AlarmMsgListFragment;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.eye.setting.ui.view.AboutActivity;
import com.taltalia.eye.setting.ui.view.AlarmNotificationSettingActivity;
import com.taltalia.eye.setting.ui.view.ConfigFragment;
import com.taltalia.eye.setting.ui.view.PwdProtectCancelActivity;
import com.taltalia.eye.setting.ui.view.PwdProtectModifyActivity;

import com.taltalia.eye.setting.ui.deviceTransfer.fragment.DeviceTransferManageFragment;
import com.taltalia.eye.setting.ui.telegram.TelegramAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The settings in the main screen's drawer (/setting/config): each row opens its screen (device
 * transfer in the main screen); the app password rows show while the password is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clears the queue of started activities first, so an intent left by an earlier click cannot
     * be taken for this row's. It returns the class name of the activity the click started.
     */
    private String opens(View settings, int row) {
        shadowOf(app).clearNextStartedActivities();
        settings.findViewById(row).performClick();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachRowOpensItsScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The drawer container must hold the ConfigFragment for the row checks below to mean
        // anything.
        Fragment fragment = main.get().getSupportFragmentManager().findFragmentById(com.taltalia.core.R.id.main_fl_drawer);
        assertTrue(fragment instanceof ConfigFragment);
        View settings = fragment.requireView();
        // Before the password setting is turned on, the modify row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.ov_pwd_protect_modify).getVisibility());

        assertEquals(AboutActivity.class.getName(), opens(settings, R.id.ov_about));
        assertEquals(AlarmNotificationSettingActivity.class.getName(), opens(settings, R.id.ov_alarm_notification));
        assertEquals(FileDownloadListActivity.class.getName(), opens(settings, R.id.ov_download_manager));
        assertEquals(TelegramAccountActivity.class.getName(), opens(settings, R.id.ov_telegram));

        // device transfer is a fragment route: the main screen shows it in place of the alarm list
        settings.findViewById(R.id.ov_device_transfer).performClick();
        // The fragment switch goes through the main looper, so the looper is drained before the
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(com.taltalia.core.R.id.main_fl_content)
                instanceof DeviceTransferManageFragment);
        // an alarm push brings the main screen back with the alarm list in front
        main.newIntent(new Intent(main.get(), MainActivity.class));
        // Drained again so the swap back to the alarm list has happened before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(com.taltalia.core.R.id.main_fl_content)
                instanceof AlarmMsgListFragment);

        SpUtil.getInstance().setPasswordProtect(true);
        // Changing the setting does not update the visible screen by itself. The pause and resume
        // make the fragment read it again before the check.
        main.pause().resume();
        // The same settings view is checked, so the fragment kept its view across the resume.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ov_pwd_protect_modify).getVisibility());
        assertEquals(PwdProtectModifyActivity.class.getName(), opens(settings, R.id.ov_pwd_protect_modify));
        // The cancel row shows alongside the modify row and opens its own screen.
        assertEquals(PwdProtectCancelActivity.class.getName(), opens(settings, R.id.ov_pwd_protect_cancel));
    }
}
