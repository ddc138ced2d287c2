/*
 * Runs QvDeviceSDK calls against a DeviceStandIn HTTP server, using a QvDevice registered directly
 * in QvVariates. @Before starts a new server for every test and @After removes the QvDevice and
 * stops the server, so no device entry outlives its test. Results arrive through callbacks; each
 * call pairs a CountDownLatch with an AtomicReference, and await drives the main looper until the
 * latch drops. Besides round-trips of settings, the tests check the CGI type, scheme and port the
 * SDK records on the QvDevice after its first call, and the codes returned for a bad password or
 * an unknown uid.
 */
package com.taltalia.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * QvDeviceSDK against the device stand-in, with an IP-added device at 127.0.0.1 kept in QvVariates
 * as QvOpenSDK keeps one: each call resolves it through checkDevice, checkPort and
 * checkCgiSchemeAndType to QvDeviceApi.
 */
@RunWith(RobolectricTestRunner.class)
public class QvDeviceSDKTest {
    /**
     * The uid and the IP are the same loopback address, so a lookup by uid finds the device that
     * addIpDevice adds.
     */
    private static final String UID = "127.0.0.1";
    private DeviceStandIn standIn;
    /**
     * Null until addIpDevice runs; the unknown-uid test never sets it, which is why stopDevice
     * checks for null.
     */
    private QvDevice device;

    @Before
    public void startDevice() throws Exception {
        standIn = new DeviceStandIn("admin", "secret").start(0);
    }

    @After
    public void stopDevice() {
        if (device != null) {
            QvVariates.deleteDevice(device);
        }
        standIn.stop();
    }

    /** An IP-added HS device as QvOpenSDK.addDevice builds it for a plain password. */
    private void addIpDevice(String password) {
        device = new QvDevice();
        device.setDevName("Door");
        device.setUmid(UID);
        device.setIp(UID);
        device.setUsername(standIn.getUser());
        device.setPort(34567);
        // The HTTP port is the server's actual port; after a call, getCgiPort is expected to equal
        // it.
        device.setHttpPort(standIn.getPort());
        device.setChannelNum(1);
        device.setLocalMode(true);
        device.setDeviceModel(1);
        device.setCloudType(2);
        // Stored as given; the tests pass the server's password or a different one to reach either
        // outcome.
        device.setPassword(password);
        QvVariates.addDevice(device);
    }

    /** Waits for the one result, running the main looper where the SDK delivers it. */
    private static <T> T await(CountDownLatch latch, AtomicReference<T> value) throws InterruptedException {
        // Polls in 10 ms steps, idling the main looper each time so a callback posted there can
        // run; past 15 s the assertion fails the test instead of letting it hang.
        long end = System.currentTimeMillis() + 15000;
        while (!latch.await(10, TimeUnit.MILLISECONDS)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertTrue("no result in time", System.currentTimeMillis() < end);
        }
        return value.get();
    }

    private QvResult<QvDeviceGeneralSettingInfo> getGeneralSetting(String uid) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<QvResult<QvDeviceGeneralSettingInfo>> result = new AtomicReference<>();
        // A new latch and holder per call, so a late answer to an earlier call cannot satisfy this
        // one.
        QvDeviceSDK.getInstance().getDeviceGeneralSettingInfo(uid, r -> {
            result.set(r);
            latch.countDown();
        });
        return await(latch, result);
    }

    @Test
    public void generalSettingTimeZoneIsKept() throws Exception {
        addIpDevice("secret");
        QvDeviceGeneralSettingInfo info = getGeneralSetting(UID).getResult();
        // The fetched settings are edited and written back whole, so every other field keeps the
        // value just read.
        info.setTimeZone("GMT-05:00");
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<Integer> code = new AtomicReference<>();
        QvDeviceSDK.getInstance().setDeviceGeneralSettingInfo(UID, info, ret -> {
            code.set(ret);
            latch.countDown();
        });
        // The write must return 0; the read that follows checks that the time zone was kept and
        // that DST still comes back.
        assertEquals(Integer.valueOf(0), await(latch, code));

        QvResult<QvDeviceGeneralSettingInfo> back = getGeneralSetting(UID);
        assertEquals(0, back.getCode());
        assertEquals("GMT-05:00", back.getResult().getTimeZone());
        assertNotNull(back.getResult().getDst());
        // the probe settled how the device is reached: CGI type 1 over HTTP on its HTTP port
        assertEquals(1, device.getCgiType());
        assertEquals(0, device.getCgiScheme());
        assertEquals(standIn.getPort(), device.getCgiPort());
    }

    private GetAlarmDisarmContent getArming() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<QvResult<GetAlarmDisarmContent>> result = new AtomicReference<>();
        QvDeviceSDK.getInstance().getAlarmDisarm(UID, r -> {
            result.set(r);
            latch.countDown();
        });
        // Asserts success here, so callers get the content directly.
        QvResult<GetAlarmDisarmContent> got = await(latch, result);
        assertEquals(0, got.getCode());
        return got.getResult();
    }

    @Test
    public void armingModeIsKept() throws Exception {
        addIpDevice("secret");
        // as the arming screens do: the request they edit is the device's current one
        SetAlarmDisarmRequest request = getArming();
        // GetAlarmDisarmContent is assignable to SetAlarmDisarmRequest, so the fetched object is
        // edited and sent back as the request itself.
        request.mode = 2;
        request.channel = "1,3";
        request.handlermask = 3;
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<Integer> code = new AtomicReference<>();
        QvDeviceSDK.getInstance().setAlarmDisarm(UID, request, ret -> {
            code.set(ret);
            latch.countDown();
        });
        assertEquals(Integer.valueOf(0), await(latch, code));

        GetAlarmDisarmContent content = getArming();
        assertEquals(2, content.mode);
        assertEquals("1,3", content.channel);
        assertEquals(Integer.valueOf(3), content.handlermask);
        // version comes back as 1 although the test never set it.
        assertEquals(1, content.version);
    }

    @Test
    public void deviceRefusingCgiType1IsReachedWithType2() throws Exception {
        // the device's setting of the CGI types it speaks, sent over its own HTTP API
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + standIn.getPort() + "/json").openConnection();
        // The body uses the device's own JSON format, with the credentials the server was started
        // with in its head; a 200 response means it was taken.
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"head\": {\"user\": \"admin\", \"password\": \"secret\"}, \"body\": {\"method\": "
                    + "\"set.system.ability\", \"content\": {\"cgitypes\": [2]}}}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();

        // The device is added only after the restriction, so the SDK's first call meets it; that
        // call still succeeds and the recorded type is 2.
        addIpDevice("secret");
        assertEquals(0, getGeneralSetting(UID).getCode());
        assertEquals(2, device.getCgiType());
    }

    @Test
    public void wrongDevicePasswordGivesPasswordError() throws Exception {
        addIpDevice("wrong");
        assertEquals(-10010, getGeneralSetting(UID).getCode());
    }

    @Test
    public void passwordChangedAfterTheProbeGivesPasswordError() throws Exception {
        addIpDevice("secret");
        assertEquals(0, getGeneralSetting(UID).getCode());
        // After a successful first call the password is changed on the QvDevice in place; the next
        // call must fail with the same code as a wrong password from the start.
        device.setPassword("old");
        assertEquals(-10010, getGeneralSetting(UID).getCode());
    }

    @Test
    public void unknownUidGivesDeviceNotFound() throws Exception {
        // No device was added in this test, so the uid has no entry in QvVariates.
        assertEquals(-10006, getGeneralSetting("no-such-device").getCode());
    }
}
