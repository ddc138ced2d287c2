package com.taltalia.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAddParam;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.stubs.device.DeviceStandIn;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * A device stand-in on this machine, added to the app as the program adds an IP device
 * (QvOpenSDK.addDevice, then the app's device list), for the device screens: start() before a
 * test, stop() after it.
 */
public class TestDevice {
    public static final String UID = "127.0.0.1";
    public final DeviceStandIn standIn;
    private QvDevice added;

    private TestDevice(DeviceStandIn standIn) {
        this.standIn = standIn;
    }

    /** A stand-in (configured by the caller before the device is added, e.g. its channel count). */
    public static TestDevice create() {
        return new TestDevice(new DeviceStandIn("admin", "admin123"));
    }

    /** Sets one of the stand-in's configurations before it starts (see DeviceStandIn.configure). */
    public TestDevice configure(String key, String json) {
        standIn.configure(key, json);
        return this;
    }

    public TestDevice start() throws IOException, InterruptedException {
        standIn.start(0);
        QvDeviceAddParam.Ip param = new QvDeviceAddParam.Ip(UID, "Cam", "admin", "admin123", 34567,
                standIn.getPort(), 443, 1, 1, 0, false, false);
        AtomicReference<QvResult<QvDevice>> result = new AtomicReference<>();
        QvOpenSDK.getInstance().addDevice(param, result::set);
        idleUntil(() -> result.get() != null);
        assertEquals("device not added", 0, result.get().getCode());
        added = result.get().getResult();
        AtomicReference<Integer> listed = new AtomicReference<>();
        SdkDeviceCoreHelper.getInstance().initDeviceList(false, listed::set);
        idleUntil(() -> listed.get() != null);
        return this;
    }

    public void stop() {
        if (added != null) {
            QvVariates.deleteDevice(added);
        }
        standIn.stop();
    }

    /**
     * Keeps an IP device on the phone as an earlier run left it (the SDK's row and the app's), for
     * an app that starts on that data: called in its onCreate before the app's own.
     */
    public static void keepOnPhone(android.content.Context context, String uid, String name, int httpPort) {
        com.taltalia.eye.publico.database.AppDatabase.init(context);
        com.taltalia.publico.db.entity.QvDeviceBean bean = new com.taltalia.publico.db.entity.QvDeviceBean();
        bean.setUid(uid);
        bean.setAddType(5);
        bean.setName(name);
        bean.setUserName("admin");
        bean.setPassword("admin123");
        bean.setChannelNum(1);
        bean.setStreamPort(34567);
        bean.setIntValue1(httpPort);
        bean.setIntValue2(443);
        bean.setDeviceModel(1);
        bean.setCloudType(2);
        bean.save();
        com.taltalia.eye.publico.entity.Device device = new com.taltalia.eye.publico.entity.Device();
        device.cid = uid;
        device.setDeviceName(name);
        device.deviceModel = 1;
        device.cloudType = 2;
        device.addType = com.taltalia.eye.publico.entity.Device.ADD_TYPE_IP;
        device.setChannelNum(1);
        device.save();
    }

    /** The intent that opens a device screen for this device. */
    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent_device_uid", UID);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** The row at position of a list (laid out here when the window has not laid it out yet). */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        if (list.getChildCount() == 0) {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The content of the device's reply to a query sent over its own API (content: JSON or null). */
    public com.google.gson.JsonObject query(String method, String content) {
        return queryRaw(method, content).getAsJsonObject("body").getAsJsonObject("content");
    }

    /** The device's whole reply (for the calls answered without the envelope). */
    public com.google.gson.JsonObject queryRaw(String method) {
        return queryRaw(method, null);
    }

    private com.google.gson.JsonObject queryRaw(String method, String content) {
        try {
            return send(method, content);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private com.google.gson.JsonObject send(String method, String content) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + standIn.getPort() + "/json").openConnection();
        c.setDoOutput(true);
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(("{\"head\": {\"user\": \"admin\", \"password\": \"admin123\"}, \"body\": {\"method\": \""
                    + method + "\", \"content\": " + content + "}}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }
    }
}
