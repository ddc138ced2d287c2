/*
 * Covers three screens the control panel leads to, each against a TestDevice started and stopped
 * around the test. The card test goes through the panel to get the exact intent it starts, builds
 * the card screen from that intent, formats the card, and watches free space reach full capacity.
 * The daylight saving and talk volume tests build their screens directly and read the saved values
 * back with device.query.
 */
package com.taltalia.eye.device.config.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;

import com.taltalia.eye.device.config.iot.ui.view.DeviceControlActivity;
import com.taltalia.eye.device.config.iot.ui.view.DeviceTfCardConfigActivity;
import com.taltalia.eye.device.config.iot.ui.view.DeviceVolumSettingActivity;
import com.taltalia.eye.device.config.iot.ui.view.SummerTimeSettingActivity;
import com.taltalia.eye.publico.widget.item.MyOptionView;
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
 * The screens the control panel opens, against the device stand-in: the memory card is formatted,
 * the daylight saving switch and the talk volume are kept by the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlSubScreensTest {
    private TestDevice device;

    @Before
    public void startDevice() throws Exception {
        device = TestDevice.create().start();
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    @Test
    public void memoryCardIsFormatted() throws Exception {
        DeviceControlActivity panel = Robolectric.buildActivity(DeviceControlActivity.class,
                TestDevice.intent(DeviceControlActivity.class)).setup().get();
        MyOptionView sdCard = panel.findViewById(R.id.ov_sd_card);
        // Waits for the panel's card row to fill before clicking it.
        TestDevice.idleUntil(() -> !sdCard.getNameEnd().isEmpty());
        sdCard.performClick();
        // The panel's click only records the started intent, which must carry the device uid; the
        // card screen is then built from it.
        Intent cardIntent = shadowOf(panel).getNextStartedActivity();
        assertEquals(TestDevice.UID, cardIntent.getStringExtra("intent_device_uid"));

        DeviceTfCardConfigActivity card = Robolectric.buildActivity(DeviceTfCardConfigActivity.class, cardIntent).setup().get();
        MyOptionView status = card.findViewById(R.id.ov_status);
        // Before formatting, 12080 of 30436 MB are free.
        TestDevice.idleUntil(() -> "12080 MB free of 30436 MB".equals(status.getNameEnd()));
        card.findViewById(R.id.bt_format).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.taltalia.core.R.id.dialog_bt_positive).performClick();
        // After formatting, free space equals the whole 30436 MB capacity.
        TestDevice.idleUntil(() -> "30436 MB free of 30436 MB".equals(status.getNameEnd()));
        assertEquals(card.getString(R.string.key_sd_card_format_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void daylightSavingIsKeptByTheDevice() throws Exception {
        SummerTimeSettingActivity screen = Robolectric.buildActivity(SummerTimeSettingActivity.class,
                TestDevice.intent(SummerTimeSettingActivity.class)).setup().get();
        MyOptionView start = screen.findViewById(R.id.ov_dst_start_time);
        TestDevice.idleUntil(() -> !start.getNameEnd().isEmpty());
        MyOptionView dst = screen.findViewById(R.id.ov_dst_switch);
        assertFalse(dst.getSwitchStatus());
        // The start time shown is read from the device's daylight saving data.
        assertEquals("2026-03-29 02:00", start.getNameEnd());
        // The switch is flipped and then Save is pressed; the device is checked only after the
        // success toast appears.
        dst.performClick();
        screen.findViewById(R.id.bt_save).performClick();
        TestDevice.idleUntil(() -> screen.getString(R.string.key_config_success).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(true, device.query("get.general.setting", null).getAsJsonObject("dst").get("enabled").getAsBoolean());
    }

    @Test
    public void talkVolumeIsKeptByTheDevice() throws Exception {
        DeviceVolumSettingActivity screen = Robolectric.buildActivity(DeviceVolumSettingActivity.class,
                TestDevice.intent(DeviceVolumSettingActivity.class)).setup().get();
        SeekBar talk = screen.findViewById(R.id.seek_talk);
        // Waits for the talk level the device reports, 50, before changing it.
        TestDevice.idleUntil(() -> talk.getProgress() == 50);
        talk.setProgress(20);
        // setProgress does not call onStopTrackingTouch, so the listener's callback is invoked
        // directly, as a user letting go of the bar would trigger it.
        shadowOf(talk).getOnSeekBarChangeListener().onStopTrackingTouch(talk);

        TestDevice.idleUntil(() -> device.query("get.audio.outvolume", null).getAsJsonObject("talk").get("level").getAsInt() == 20);
        // The prompt level stays at 50, so only the talk entry was changed.
        assertEquals(50, device.query("get.audio.outvolume", null).getAsJsonObject("prompt").get("level").getAsInt());
    }
}
