/*
 * Covers changing the device verification code. The advanced settings screen opens the modify
 * screen, a valid change is accepted, and the old code is then refused; a mismatched confirmation
 * is refused as well. modify fills the three fields, clears earlier toasts and taps OK, leaving
 * each test to wait for its own outcome.
 */
package com.taltalia.eye.device.config.ktx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.taltalia.eye.device.config.R;
import com.taltalia.eye.device.config.ui.ktx.advance.DeviceAdvanceConfigActivity;
import com.taltalia.eye.device.config.ui.view.DeviceVerificationCodeModifyActivity;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.test.TestDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The device password (verification code), reached from the advanced settings, against the
 * device stand-in (its code starts as 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceVerificationCodeModifyTest {
    private TestDevice device;

    @Before
    public void startDevice() throws Exception {
        device = TestDevice.create().start();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    /**
     * ShadowToast.reset runs before the tap so the latest toast belongs to this submission. The
     * method returns right after the tap; any device reply comes later.
     */
    private static DeviceVerificationCodeModifyActivity modify(Intent intent, String old, String newCode, String confirm) {
        DeviceVerificationCodeModifyActivity screen =
                Robolectric.buildActivity(DeviceVerificationCodeModifyActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new)).setText(newCode);
        ((EditText) screen.findViewById(R.id.et_confirm)).setText(confirm);
        ShadowToast.reset();
        screen.findViewById(R.id.bt_ok).performClick();
        return screen;
    }

    @Test
    public void newPasswordIsKeptByTheDevice() throws Exception {
        DeviceAdvanceConfigActivity advanced = Robolectric.buildActivity(DeviceAdvanceConfigActivity.class,
                TestDevice.intent(DeviceAdvanceConfigActivity.class)).setup().get();
        advanced.findViewById(R.id.ov_modify_password).performClick();
        Intent started = shadowOf(advanced).getNextStartedActivity();
        // The tap starts the modify screen with intent_modify_type 0. Because -1 is the fallback,
        // this proves the extra is set.
        assertEquals(DeviceVerificationCodeModifyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("intent_modify_type", -1));

        // The old value 123456 matches the device's starting code.
        DeviceVerificationCodeModifyActivity screen = modify(started, "123456", "654321", "654321");
        TestDevice.idleUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.key_modify_success), ShadowToast.getTextOfLatestToast());

        // the old password no longer opens the device's settings
        DeviceVerificationCodeModifyActivity again = modify(started, "123456", "111111", "111111");
        // The toast was reset in modify, so any toast now is the reply to this attempt.
        TestDevice.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the SDK's text for result -10010.
        assertEquals(QvSdkErrorUtil.getSdkResult(-10010), ShadowToast.getTextOfLatestToast());
        // On failure the screen stays open for another attempt.
        assertFalse(again.isFinishing());
    }

    @Test
    public void differentConfirmationIsRefused() {
        // The confirmation differs only in its last digit. The toast is read right after the tap
        // with no wait.
        DeviceVerificationCodeModifyActivity screen =
                modify(TestDevice.intent(DeviceVerificationCodeModifyActivity.class), "123456", "654321", "654320");
        assertEquals(screen.getString(R.string.key_verification_code_not_same), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
