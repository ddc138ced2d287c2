/*
 * Exercises the NVR fill light screen with a TestDevice configured inside each test, so there is
 * no @Before; each test builds its own device and the @After stops it. The screen asks the device
 * which channels have a fill light and fills device_elv_channel_list with one row per such
 * channel. Network state comes from Robolectric's shadow ConnectivityManager, which the last test
 * switches off and back on around a retry.
 */
package com.taltalia.eye.device.config.ktx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.eye.device.config.R;
import com.taltalia.eye.device.config.ui.ktx.lightSetting.DeviceLightSettingControlNvrActivity;
import com.taltalia.test.TestDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The NVR fill light screen against the device stand-in: the channels with a fill light are listed;
 * with none the screen says so and closes; started without network, its retry lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLightSettingTest {
    /**
     * Assigned inside each test because each needs a different configuration; stopDevice relies on
     * every test setting it.
     */
    private TestDevice device;

    @After
    public void stopDevice() {
        device.stop();
    }

    /**
     * Returns without waiting; callers poll the list or the finishing state themselves.
     */
    private static DeviceLightSettingControlNvrActivity open() {
        return Robolectric.buildActivity(DeviceLightSettingControlNvrActivity.class,
                TestDevice.intent(DeviceLightSettingControlNvrActivity.class)).setup().get();
    }

    @Test
    public void channelsWithAFillLightAreListed() throws Exception {
        // Four channels, with ability entries for ids 4 and 2 in that order. The expected rows,
        // Cam:2 then Cam:4, show the list ordered by id rather than by the ability order.
        device = TestDevice.create().configure("channel.num", "4")
                .configure("filllight.ability", "{\"4\": {\"channel\": {\"id\": \"4\"}}, \"2\": {\"channel\": {\"id\": \"2\"}}}").start();
        DeviceLightSettingControlNvrActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.device_elv_channel_list);
        TestDevice.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Cam:2", ((TextView) TestDevice.row(list, 0).findViewById(R.id.tv_item_device)).getText().toString());
        assertEquals("Cam:4", ((TextView) TestDevice.row(list, 1).findViewById(R.id.tv_item_device)).getText().toString());
    }

    @Test
    public void nvrWithoutFillLightsSaysSoAndCloses() throws Exception {
        // An empty ability object leaves no channel, so the screen toasts key_have_no_channel and
        // finishes.
        device = TestDevice.create().configure("channel.num", "2").configure("filllight.ability", "{}").start();
        DeviceLightSettingControlNvrActivity screen = open();
        TestDevice.idleUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.key_have_no_channel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retryAfterAStartWithoutNetworkListsTheChannels() throws Exception {
        // Uses the default configuration, which yields one listed channel below.
        device = TestDevice.create().start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the screen shows the cl_network_unavailable cover on start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DeviceLightSettingControlNvrActivity screen = open();
        View cover = screen.findViewById(R.id.cl_network_unavailable);
        assertEquals(View.VISIBLE, cover.getVisibility());

        // Restores the network before tapping retry; the retry loads the channels and hides the
        // cover.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        screen.findViewById(R.id.bt_retry1).performClick();
        RecyclerView list = screen.findViewById(R.id.device_elv_channel_list);
        TestDevice.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, cover.getVisibility());
    }
}
