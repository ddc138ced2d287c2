/*
 * Drives the audio encode screen and its volume sub-screen in Robolectric against a TestDevice
 * that is started before each test and stopped after it, then reads the device's own settings
 * back. Each test opens the screen through open. That helper waits until the coding row shows the
 * expected codec, so later assertions do not race the asynchronous load. A change is confirmed
 * twice: by querying the device with kept, and by opening a new screen that must show the stored
 * value.
 */
package com.taltalia.eye.device.config.ktx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.eye.device.config.R;
import com.taltalia.eye.device.config.ui.ktx.audioCodeConfiguration.DeviceAudioEncodeConfigurationActivity;
import com.taltalia.eye.device.config.ui.ktx.audioCodeConfiguration.DeviceAudioVolumeActivity;
import com.taltalia.eye.publico.widget.item.MyOptionView;
import com.taltalia.test.TestDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The audio screens against the device stand-in (a camera using G.711A from its microphone, speaker
 * 70, microphone 50, alarm 80): the codec and a volume picked are kept by the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAudioConfigurationTest {
    /**
     * A fresh device per test keeps one test's changes out of the next.
     */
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
     * Builds and sets up the screen from the device intent, then polls until the coding row's end
     * text equals coding. The same call serves as the first-load wait and, after a change, as the
     * re-read check: open("aac") only returns once a new screen shows aac.
     */
    private static DeviceAudioEncodeConfigurationActivity open(String coding) throws InterruptedException {
        DeviceAudioEncodeConfigurationActivity screen = Robolectric.buildActivity(DeviceAudioEncodeConfigurationActivity.class,
                TestDevice.intent(DeviceAudioEncodeConfigurationActivity.class)).setup().get();
        MyOptionView codingRow = screen.findViewById(R.id.ov_audio_coding);
        TestDevice.idleUntil(() -> coding.equals(codingRow.getNameEnd()));
        return screen;
    }

    /**
     * Reads the right-hand text of an option row, which is the value the screen shows for that
     * setting.
     */
    private static String end(DeviceAudioEncodeConfigurationActivity screen, int row) {
        return ((MyOptionView) screen.findViewById(row)).getNameEnd();
    }

    @Test
    public void codecPickedIsKeptByTheDevice() throws Exception {
        DeviceAudioEncodeConfigurationActivity screen = open("G.711A");
        assertEquals("MIC", end(screen, R.id.ov_audio_input));
        assertEquals("70", end(screen, R.id.ov_volume_speaker));

        // Tapping the coding row opens a dialog whose rv_main list holds the codec choices.
        screen.findViewById(R.id.ov_audio_coding).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_main);
        TestDevice.row(choices, 2).findViewById(R.id.ov_item).performClick(); // aac
        MyOptionView coding = screen.findViewById(R.id.ov_audio_coding);
        // The row changes only after the device answers, so wait for it before querying the
        // device.
        TestDevice.idleUntil(() -> "aac".equals(coding.getNameEnd()));

        // This reads the first entry of the device's "encode" list directly, independent of the
        // screen.
        assertEquals("aac", kept("encode", 0, "currvalue"));
        open("aac");
    }

    @Test
    public void microphoneVolumeIsKeptByTheDevice() throws Exception {
        DeviceAudioEncodeConfigurationActivity screen = open("G.711A");
        screen.findViewById(R.id.ov_volume_mic).performClick();
        // The mic row starts DeviceAudioVolumeActivity; Robolectric does not launch it, so its
        // intent is captured and built here.
        Intent volumeIntent = shadowOf(screen).getNextStartedActivity();
        DeviceAudioVolumeActivity volume = Robolectric.buildActivity(DeviceAudioVolumeActivity.class, volumeIntent).setup().get();
        SeekBar slider = volume.findViewById(R.id.seek_sensitivity);
        // The slider runs 0 to 100 and starts at the device's microphone value of 50.
        assertEquals(100, slider.getMax());
        assertEquals(50, slider.getProgress());
        slider.setProgress(30);
        // setProgress alone does not reach the screen's send step; calling onStopTrackingTouch
        // mimics the finger lifting.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);

        // Polls the device until its first volume entry reads "30".
        TestDevice.idleUntil(() -> "30".equals(kept("volume", 0, "value")));
        assertEquals("30", end(open("G.711A"), R.id.ov_volume_mic));
    }

    /** A field of an entry of the channel's audio settings as the device keeps them. */
    private String kept(String list, int index, String field) {
        // Queries get.audio.codec for channel 1 and walks
        // channel.audioformat.<list>[index].<field>. For example, kept("volume", 0, "value")
        // returns the first volume entry's value as a string; a missing key or index makes Gson
        // throw.
        return device.query("get.audio.codec", "{\"channel\": 1}").getAsJsonObject("channel").getAsJsonObject("audioformat")
                .getAsJsonArray(list).get(index).getAsJsonObject().get(field).getAsString();
    }
}
