/*
 * Logs in through UserHelper without any screen and then opens the account screen with its logout
 * button requested. The test checks that the screen shows the logged-in account and that logout
 * starts the login screen and closes this one. It also checks that the login state is cleared and
 * that the remembered password is left empty.
 */
package com.taltalia.eye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taltalia.common.base.TestApp;
import com.taltalia.eye.account.ui.view.LoginActivity;
import com.taltalia.eye.account.ui.view.UserSettingActivity;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.entity.AppInfo;
import com.taltalia.eye.publico.helper.UserHelper;
import com.taltalia.test.CloudAccounts;
import com.taltalia.test.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account screen (/account/userSetting) with its logout button: logging out forgets the
 * session and the remembered password, and the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    @Test
    public void logoutLeadsBackToTheLoginScreen() throws Exception {
        CloudAccounts.register(TestApp.cloud(), "leave@example.com", "secret90");
        // The array starts at 1 so the wait below only ends once the login callback has reported
        // code 0; the lambda can write to an array element but not to a local int.
        int[] ret = {1};
        UserHelper.getInstance().userLogin("leave@example.com", "secret90", true, 0, code -> ret[0] = code);
        Screens.await("logged in", () -> ret[0] == 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class)
                .putExtra(UserSettingActivity.PARAM_LOGOUT_BTN, true);
        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class, intent).setup().get();
        assertEquals("leave@example.com", ((TextView) screen.findViewById(R.id.tv_user_account)).getText().toString());
        View logout = screen.findViewById(R.id.bt_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        Intent login = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(AppVariate.isLoginSuccess());
        // The remembered password is left as an empty string rather than null.
        assertEquals("", AppInfo.getInstance().getPassword());
    }
}
