/*
 * Tests the device Wi-Fi screen against a TestDevice started and stopped around each test. open
 * builds the screen and waits until the list reports two networks and has also laid out two child
 * views, because the tests click children by index. The first test checks that an encrypted
 * network asks for a password and an open one asks for confirmation, then moves the device to the
 * open one and reads it back on a new screen. The second enters a manual network with a short
 * password and checks that it is refused and the current network is unchanged.
 */
package com.taltalia.eye.device.config.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.eye.device.config.iot.ui.view.DeviceConfigWifiActivity;
import com.taltalia.test.TestDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The device's Wi-Fi screen against the device stand-in: the networks and the current one, moving
 * the device to another, and the manual entry's password check.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigWifiActivityTest {
    private TestDevice device;

    @Before
    public void startDevice() throws Exception {
        device = TestDevice.create().start();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    private static DeviceConfigWifiActivity open() throws InterruptedException {
        DeviceConfigWifiActivity screen = Robolectric.buildActivity(DeviceConfigWifiActivity.class,
                TestDevice.intent(DeviceConfigWifiActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The adapter count alone does not mean the rows are laid out, and getChildAt needs real
        // child views, so both conditions are required.
        TestDevice.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        return screen;
    }

    @Test
    public void deviceMovesToTheNetworkPicked() throws Exception {
        DeviceConfigWifiActivity screen = open();
        assertEquals("Home", ((TextView) screen.findViewById(R.id.tv_current)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_list);
        list.getChildAt(0).performClick(); // Home, an encrypted network: a password, under its name
        // The title is the switch-network string formatted with the network name, which marks the
        // password dialog for Home.
        assertEquals(screen.getString(R.string.key_switch_device_network, "Home"), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.taltalia.core.R.id.dialog_tv_title)).getText().toString());
        // Dismissing leaves Home unchosen before Guest is clicked.
        ShadowDialog.getLatestDialog().dismiss();
        list.getChildAt(1).performClick(); // Guest, an open network: a confirmation
        ShadowDialog.getLatestDialog().findViewById(com.taltalia.core.R.id.dialog_bt_positive).performClick();
        // The screen finishes once the change has gone through; the success toast is checked only
        // after that.
        TestDevice.idleUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.key_config_success), ShadowToast.getTextOfLatestToast());

        // A newly opened screen reads the current network back from the device, so Guest here
        // shows the move was stored.
        assertEquals("Guest", ((TextView) open().findViewById(R.id.tv_current)).getText().toString());
    }

    @Test
    public void manualNetworkWithAShortPasswordIsRefused() throws Exception {
        DeviceConfigWifiActivity screen = open();
        screen.findViewById(R.id.bt_manual).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The manual dialog's fields are found by walking its view tree; the first EditText takes
        // the network name and the second the password.
        LinearLayout form = findForm((ViewGroup) dialog.getWindow().getDecorView());
        ((EditText) form.getChildAt(0)).setText("Office");
        ((EditText) form.getChildAt(1)).setText("short");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for any toast to appear, then checks that it is the password-too-short hint.
        TestDevice.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.key_password_too_short_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
        // Reopening shows the device is still on Home, so the refused entry was never sent as a
        // change.
        assertEquals("Home", ((TextView) open().findViewById(R.id.tv_current)).getText().toString());
    }

    /** The dialog's form: the layout holding the two fields. */
    private static LinearLayout findForm(ViewGroup group) {
        // Depth-first search: a child matches when it is a LinearLayout with exactly two children
        // and an EditText first; otherwise its subtree is searched before the next sibling, and
        // null comes back when nothing matches.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof LinearLayout && ((LinearLayout) child).getChildCount() == 2
                    && ((LinearLayout) child).getChildAt(0) instanceof EditText) {
                return (LinearLayout) child;
            }
            if (child instanceof ViewGroup) {
                LinearLayout form = findForm((ViewGroup) child);
                if (form != null) {
                    return form;
                }
            }
        }
        return null;
    }
}
