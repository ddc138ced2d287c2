/*
 * Drives the two password screens under Robolectric, reading each outcome from the latest toast,
 * from SpUtil and from whether the screen finished. The @Before method writes the on flag and the
 * number through the SpUtil singleton before every test, so each test starts from the same stored
 * state whatever an earlier test changed. The modify helper fills the three fields, clears the
 * click-time tag and clicks confirm, and the tests compare the toast it returns against string
 * resources.
 */
package com.taltalia.eye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.eye.setting.ui.view.PwdProtectCancelActivity;
import com.taltalia.eye.setting.ui.view.PwdProtectModifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app password (on, 123456): changing it checks its rules in their order; turning it off needs
 * the password.
 */
@RunWith(RobolectricTestRunner.class)
public class PwdProtectActivityTest {
    /**
     * Used only to resolve the expected toast texts from string resources, so the assertions
     * follow the app's own strings rather than literal text.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void theAppPasswordIsOn() {
        // Both tests rely on protection being on with 123456, and both change that state when they
        // succeed, so it is rewritten before every test.
        SpUtil.getInstance().setPasswordProtect(true);
        SpUtil.getInstance().setPasswordProtectNumber("123456");
    }

    /** Fills the three fields and confirms; the toast it gives. */
    private String modify(PwdProtectModifyActivity screen, String old, String pwd, String confirm) {
        ((EditText) screen.findViewById(R.id.et_config_protect_pwd_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_config_protect_pwd_new)).setText(pwd);
        ((EditText) screen.findViewById(R.id.et_config_protect_pwd_confirm)).setText(confirm);
        // the button takes one click in 800 ms: each try is a fresh click
        screen.findViewById(R.id.config_bt_confirm).setTag(com.taltalia.common.R.id.common_record_time, null);
        screen.findViewById(R.id.config_bt_confirm).performClick();
        // Returns whatever toast was shown last, so each try's text is read right after its click.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changingChecksEachRuleInItsOrder() {
        PwdProtectModifyActivity screen = Robolectric.buildActivity(PwdProtectModifyActivity.class).setup().get();
        // The order of checks shows here: a five-digit new password gives please_input_limit even
        // though the old password 000000 is also wrong, so that check runs before the old-password
        // check. With six digits the wrong old password is caught next. With the right old
        // password, a mismatched confirmation is caught. A new password equal to the old one gives
        // key_pwd_protect.
        assertEquals(app.getString(R.string.please_input_limit), modify(screen, "000000", "12345", "654321"));
        assertEquals(app.getString(R.string.PASS_ERROR), modify(screen, "000000", "654321", "654321"));
        assertEquals(app.getString(R.string.different_password), modify(screen, "123456", "654321", "654322"));
        assertEquals(app.getString(R.string.key_pwd_protect), modify(screen, "123456", "123456", "123456"));
        // None of the four failed tries may store anything or close the screen.
        assertEquals("123456", SpUtil.getInstance().getPasswordProtectNumber());
        assertFalse(screen.isFinishing());

        // Only a fully valid change stores the new number, keeps protection on and finishes the
        // screen.
        assertEquals(app.getString(R.string.modify_pass_success), modify(screen, "123456", "654321", "654321"));
        assertEquals("654321", SpUtil.getInstance().getPasswordProtectNumber());
        assertTrue(SpUtil.getInstance().getPasswordProtect());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void turningOffNeedsThePassword() {
        // The cancel screen has a single field; a wrong password leaves protection on and the
        // screen open.
        PwdProtectCancelActivity screen = Robolectric.buildActivity(PwdProtectCancelActivity.class).setup().get();
        EditText pwd = screen.findViewById(R.id.et_config_protect_pwd);
        pwd.setText("654321");
        screen.findViewById(R.id.config_bt_confirm).performClick();
        assertEquals(app.getString(R.string.PASS_ERROR), ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtil.getInstance().getPasswordProtect());
        assertFalse(screen.isFinishing());

        pwd.setText("123456");
        // The first click on a fresh screen needs no reset, but this second click follows within
        // the guard window, so the stored click time is cleared first.
        screen.findViewById(R.id.config_bt_confirm).setTag(com.taltalia.common.R.id.common_record_time, null);
        screen.findViewById(R.id.config_bt_confirm).performClick();
        assertFalse(SpUtil.getInstance().getPasswordProtect());
        assertTrue(screen.isFinishing());
    }
}
