/*
 * Each test puts one device into DeviceManager's list and opens AppReportActivity. It then fills
 * the title, text, device spinner and log box, presses send, and reads the ACTION_SEND intent
 * started next. send checks the subject and body that both cases share, so each test checks only
 * whether a file is attached.
 */
package com.taltalia.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.taltalia.core.R;
import com.taltalia.core.ui.activity.AppReportActivity;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.test.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The feedback screen: the e-mail it builds about a device of the list, with the app's log zipped
 * and attached through the FileProvider, or without it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReportActivityTest {

    /**
     * Runs before every test so the spinner has this device to choose.
     */
    @Before
    public void aDeviceIsInTheList() {
        Device device = new Device();
        device.cid = "cam-report-1";
        device.setDeviceName("Front door");
        DeviceManager.addDeviceList(Collections.singletonList(device));
    }

    private static Intent send(boolean withLog) throws Exception {
        AppReportActivity screen = Robolectric.buildActivity(AppReportActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_report_title)).setText("No picture");
        ((EditText) screen.findViewById(R.id.et_report_content)).setText("Live view stays black");
        ((Spinner) screen.findViewById(R.id.sp_report_device)).setSelection(1);
        ((CheckBox) screen.findViewById(R.id.cb_report_log)).setChecked(withLog);
        screen.findViewById(R.id.bt_report_send).performClick();
        Intent mail = Screens.nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Feedback:No picture", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the typed text, a blank line, then Device: and the chosen device's name.
        // startsWith leaves room for what follows.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Live view stays black\n\nDevice: Front door\n"));
        return mail;
    }

    @Test
    public void theMailCarriesTheLogWhenAsked() throws Exception {
        // With the log, the attachment is a content URI from the app's file provider, ending in
        // .zip, not a plain file path.
        Uri log = send(true).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", log.getScheme());
        assertEquals("com.tsvms.eyepro.file_provider", log.getAuthority());
        assertTrue(log.getPath().endsWith(".zip"));
    }

    @Test
    public void theMailIsTextOnlyWithoutTheLog() throws Exception {
        // Without the log there is no EXTRA_STREAM at all.
        assertNull(send(false).getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
