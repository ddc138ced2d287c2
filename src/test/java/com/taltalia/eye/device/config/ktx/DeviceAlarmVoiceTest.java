/*
 * Exercises the alarm sound screens against a TestDevice that each test starts itself; @After
 * stops it. openChannel builds a channel's sound list and waits until its adapter exists and has
 * rows; selected reads a row's tick, and playButton reads the first row's button text. The NVR
 * test configures three channels and checks which ones are listed and what the chosen channel's
 * intent carries. The others pick, delete, play and record sounds, then read the result back from
 * the device or from a newly opened list.
 */
package com.taltalia.eye.device.config.ktx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.eye.device.config.R;
import com.taltalia.eye.device.config.ui.ktx.alarmVoice.detail.DeviceSoundMessageConfigActivity;
import com.taltalia.eye.device.config.ui.ktx.alarmVoice.manual.DeviceManualAlarmVoiceControlActivity;
import com.taltalia.eye.device.config.ui.ktx.alarmVoice.nvr.DeviceManualAlarmVoiceNvrActivity;
import com.taltalia.test.TestDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * The alarm sounds of a device's channels against the device stand-in (files "siren", picked for
 * the alarm, and "bell").
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAlarmVoiceTest {
    private TestDevice device;

    @After
    public void stopDevice() {
        device.stop();
    }

    @Test
    public void nvrListsItsChannelsWithAlarmSounds() throws Exception {
        // Three channels are configured and only 1 and 2 have an ability entry, so the list is
        // expected to hold two rows; channel 2 comes first in channelList, yet row 0 shows Cam:1.
        device = TestDevice.create().configure("channel.num", "3")
                .configure("soundlight.config", "{\"channelList\": [{\"id\": \"2\", \"soundAndLightOneKeyCtrl\": {\"ctrlPreview\": 1}},"
                        + " {\"id\": \"1\", \"soundAndLightOneKeyCtrl\": {\"ctrlPreview\": 1}}, {\"id\": \"3\"}]}")
                .configure("alarm.voice.ability", "{\"1\": {\"sirenlist\": 1, \"uploadsiren\": 1}, \"2\": {\"sirenlist\": 1, \"uploadsiren\": 0}}")
                .start();
        DeviceManualAlarmVoiceNvrActivity screen = Robolectric.buildActivity(DeviceManualAlarmVoiceNvrActivity.class,
                TestDevice.intent(DeviceManualAlarmVoiceNvrActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.device_elv_channel_list);
        TestDevice.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Cam:1", ((TextView) TestDevice.row(list, 0).findViewById(R.id.tv_item_device)).getText().toString());
        // Row 1 is channel 2, whose uploadsiren is 0, so the started intent carries DevChNo 2 and
        // upload flag 0.
        TestDevice.row(list, 1).findViewById(R.id.ll_main).performClick();

        Intent channel = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeviceManualAlarmVoiceControlActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals(2, channel.getIntExtra("DevChNo", 0));
        assertEquals(0, channel.getIntExtra("manual_alarm_audio_upload", -1));
    }

    private static RecyclerView openChannel(int channel) throws InterruptedException {
        Intent intent = TestDevice.intent(DeviceManualAlarmVoiceControlActivity.class).putExtra("DevChNo", channel);
        DeviceManualAlarmVoiceControlActivity screen =
                Robolectric.buildActivity(DeviceManualAlarmVoiceControlActivity.class, intent).setup().get();
        RecyclerView files = screen.findViewById(R.id.rv_list);
        // The adapter is checked for null first, since the count is read only once it has been
        // set.
        TestDevice.idleUntil(() -> files.getAdapter() != null && files.getAdapter().getItemCount() > 0);
        return files;
    }

    private static boolean selected(RecyclerView files, int position) {
        // A row counts as selected when its iv_select view is visible.
        return TestDevice.row(files, position).findViewById(R.id.iv_select).getVisibility() == View.VISIBLE;
    }

    @Test
    public void soundPickedAndDeletedIsKeptByTheDevice() throws Exception {
        device = TestDevice.create().start();
        RecyclerView files = openChannel(1);
        // Siren, row 0, starts selected.
        assertTrue(selected(files, 0));
        TestDevice.row(files, 1).performClick(); // bell
        // Waits until the tick has moved to bell.
        TestDevice.idleUntil(() -> selected(files, 1));

        // A second list for the same channel shows the pick was stored on the device.
        RecyclerView again = openChannel(1);
        assertTrue(selected(again, 1));
        TestDevice.row(again, 0).findViewById(R.id.bt_delete).performClick(); // siren
        ShadowDialog.getLatestDialog().findViewById(com.taltalia.core.R.id.dialog_bt_positive).performClick();
        // After siren is deleted, one file remains on this screen and on a newly opened one.
        TestDevice.idleUntil(() -> again.getAdapter().getItemCount() == 1);
        assertEquals(1, openChannel(1).getAdapter().getItemCount());
    }

    private static String playButton(RecyclerView files) {
        return ((Button) TestDevice.row(files, 0).findViewById(R.id.bt_play)).getText().toString();
    }

    @Test
    public void playThenStopReachesTheDevice() throws Exception {
        device = TestDevice.create().start();
        RecyclerView files = openChannel(1);
        TestDevice.row(files, 0).findViewById(R.id.bt_play).performClick(); // siren
        // The button text turns to Stop while playing, and the device's voice state names siren as
        // playing.
        TestDevice.idleUntil(() -> playButton(files).equals("Stop"));
        assertEquals("siren", device.query("get.alarm.voice", "{\"channel\": 1}").get("playing").getAsString());
        TestDevice.row(files, 0).findViewById(R.id.bt_play).performClick();
        TestDevice.idleUntil(() -> playButton(files).equals("Play"));
        // After stopping, the device's voice state for channel 1 has no playing field at all.
        assertFalse(device.query("get.alarm.voice", "{\"channel\": 1}").has("playing"));
    }

    @Test
    public void soundRecordedIsListedForTheChannel() throws Exception {
        device = TestDevice.create().start();
        DeviceSoundMessageConfigActivity screen = Robolectric.buildActivity(DeviceSoundMessageConfigActivity.class,
                TestDevice.intent(DeviceSoundMessageConfigActivity.class)).setup().get();
        // The file exists before recording, so the upload has 800 bytes without a real recorder.
        Files.write(new File(screen.getCacheDir(), "alarm_sound.aac").toPath(), new byte[800]); // what the recorder writes
        ((EditText) screen.findViewById(R.id.et_name)).setText("knock");
        // The record button is pressed twice, then the test waits for the screen to finish before
        // checking the list.
        screen.findViewById(R.id.bt_record).performClick();
        screen.findViewById(R.id.bt_record).performClick();
        TestDevice.idleUntil(screen::isFinishing);

        RecyclerView files = openChannel(1);
        // Three files are listed: siren and bell, plus the recorded knock in row 2.
        assertEquals(3, files.getAdapter().getItemCount());
        assertEquals("knock", ((TextView) TestDevice.row(files, 2).findViewById(R.id.tv_name)).getText().toString());
    }
}
