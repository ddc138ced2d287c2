/*
 * Drives the QvOpenSDK singleton through its public calls against the cloud the app started with,
 * reading each result through listeners. await turns a listener-based call into a returned
 * QvResult by polling and idling the main looper, and awaitCode adapts calls that report only a
 * code. Most tests first create an account with loggedInAccount, which registers with the code
 * fetched from the cloud and logs in, so the SDK's session is that account for the rest of the
 * test. The last test changes the account with raw HTTPS posts from outside the SDK and checks how
 * the SDK reports it.
 */
package com.taltalia.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltalia.common.base.TestApp;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmMsg;
import com.taltalia.publico.entity.QvAlarmMsgItem;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceAddParam;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.stubs.cloud.CloudStandIn;
import com.taltalia.stubs.device.DeviceStandIn;
import com.taltalia.qvweb.publico.entity.QvUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * QvOpenSDK against the cloud stand-in (and the device stand-in for IP devices), as the app started
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class QvOpenSDKTest {
    /**
     * Static so the static post helper can reach it; reassigned before each test from TestApp.
     */
    private static CloudStandIn cloud;
    /**
     * Counts accounts across tests so every email is new; one test logs in two accounts in a row.
     */
    private static int accounts;

    /**
     * The singleton the app uses; its login state carries over between calls within a test.
     */
    private final QvOpenSDK sdk = QvOpenSDK.getInstance();

    @Before
    public void useTheAppsCloud() {
        // the app started the SDK (App, SdkManager.init) against the test host's cloud stand-in
        cloud = TestApp.cloud();
    }

    /** Runs an SDK call and waits (idling the main looper) for its listener. */
    private static <T> QvResult<T> await(Consumer<LoadListener<T>> call) throws InterruptedException {
        // The listener handed to the call is result::set, so the first result ends the wait; if
        // none arrives within 10 s, assertNotNull fails the test.
        AtomicReference<QvResult<T>> result = new AtomicReference<>();
        call.accept(result::set);
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", result.get());
        return result.get();
    }

    private static int awaitCode(Consumer<SimpleLoadListener> call) throws InterruptedException {
        // Wraps the code-only listener: each code is turned into a QvResult so the same await loop
        // applies, and the code is read back out.
        return QvOpenSDKTest.<Integer>await(l -> call.accept(code -> l.onResult(new QvResult<>(code)))).getCode();
    }

    /** A new account, registered with the code the cloud sent, and logged in. */
    private String loggedInAccount() throws InterruptedException {
        String email = "user" + (++accounts) + "@example.com";
        assertEquals(0, awaitCode(l -> sdk.accountRegisterSendEmailVerifyCode(email, l)));
        String code = cloud.getVerifyCode(email);
        assertEquals(0, awaitCode(l -> sdk.accountRegisterByEmail(email, "secret1", code, "", l)));
        // The explicit type argument is needed because an implicitly typed lambda alone gives the
        // compiler nothing to infer T from.
        assertEquals(0, QvOpenSDKTest.<QvUser>await(l -> sdk.userLogin(email, "secret1", l)).getCode());
        return email;
    }

    @Test
    public void loginWithTheRightPasswordOnlyAndUserIsKept() throws Exception {
        String email = loggedInAccount();
        // The wrong password fails; the right one then returns a user with this email and leaves
        // the SDK logged in, with getUserInfo's username equal to the email.
        assertEquals(-10010, QvOpenSDKTest.<QvUser>await(l -> sdk.userLogin(email, "wrong", l)).getCode());
        QvResult<QvUser> ok = await(l -> sdk.userLogin(email, "secret1", l));
        assertEquals(0, ok.getCode());
        assertEquals(email, ok.getResult().getEmail());
        assertTrue(sdk.isLoginSuccess());
        assertEquals(email, sdk.getUserInfo().getUsername());
    }

    @Test
    public void registerNeedsTheCodeThatWasSent() throws Exception {
        String email = "new@example.com";
        assertEquals(0, awaitCode(l -> sdk.accountRegisterSendEmailVerifyCode(email, l)));
        String code = cloud.getVerifyCode(email);
        // Picks a value sure to differ from the sent code: 000000, or 111111 when 000000 is the
        // code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // The wrong code is rejected without using up the registration: the right code still
        // succeeds afterwards and the password then works for login.
        assertEquals(-10013, awaitCode(l -> sdk.accountRegisterByEmail(email, "pw123456", wrong, "", l)));
        assertEquals(0, awaitCode(l -> sdk.accountRegisterByEmail(email, "pw123456", code, "", l)));
        assertEquals(0, QvOpenSDKTest.<QvUser>await(l -> sdk.userLogin(email, "pw123456", l)).getCode());
    }

    @Test
    public void boundDeviceIsInTheAccountsDeviceList() throws Exception {
        loggedInAccount();
        // The account is new, so after binding, the list is expected to hold this one device only.
        QvDeviceAddParam.Cloud param = new QvDeviceAddParam.Cloud("cam-list-1", "Porch", "auth123", "", false);
        assertEquals(0, QvOpenSDKTest.<QvDevice>await(l -> sdk.addDevice(param, l)).getCode());
        QvResult<List<QvDevice>> list = await(sdk::getDeviceList);
        assertEquals(0, list.getCode());
        assertEquals(1, list.getResult().size());
        assertEquals("cam-list-1", list.getResult().get(0).getUmid());
        assertEquals("Porch", list.getResult().get(0).getDevName());
    }

    @Test
    public void deviceOfAnotherAccountCannotBeBound() throws Exception {
        loggedInAccount();
        QvDeviceAddParam.Cloud param = new QvDeviceAddParam.Cloud("cam-taken", "Gate", "code9", "", false);
        assertEquals(0, QvOpenSDKTest.<QvDevice>await(l -> sdk.addDevice(param, l)).getCode());
        // A second account is now logged in; binding the same uid fails for it and its list stays
        // empty.
        loggedInAccount();
        assertEquals(-10018, QvOpenSDKTest.<QvDevice>await(l -> sdk.addDevice(param, l)).getCode());
        assertEquals(0, QvOpenSDKTest.<List<QvDevice>>await(sdk::getDeviceList).getResult().size());
    }

    @Test
    public void ipDeviceIsProbedAndAddedToTheIpDeviceList() throws Exception {
        DeviceStandIn device = new DeviceStandIn("admin", "admin123").start(0);
        try {
            QvDeviceAddParam.Ip param = new QvDeviceAddParam.Ip("127.0.0.1", "Shed", "admin", "admin123", 34567,
                    device.getPort(), 443, 4, 1, 0, false, false);
            // The SDK probes the device at the given HTTP port before adding it;
            // getIpAddDeviceList is then read directly, without a listener.
            QvResult<QvDevice> added = await(l -> sdk.addDevice(param, l));
            assertEquals(0, added.getCode());
            List<QvDevice> ipDevices = sdk.getIpAddDeviceList();
            assertEquals(1, ipDevices.size());
            assertEquals("127.0.0.1", ipDevices.get(0).getIp());
            assertEquals("Shed", ipDevices.get(0).getDevName());
            // the channel count is the one the device reported, not the one asked for
            assertEquals(1, ipDevices.get(0).getChannelNum());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            device.stop();
        }
    }

    @Test
    public void alarmListReturnsTheDevicesMessages() throws Exception {
        loggedInAccount();
        QvDeviceAddParam.Cloud param = new QvDeviceAddParam.Cloud("cam-alarm-1", "Yard", "a1", "", false);
        assertEquals(0, QvOpenSDKTest.<QvDevice>await(l -> sdk.addDevice(param, l)).getCode());
        // Before any alarm exists the list call returns an error code rather than an empty page;
        // after the cloud records one alarm for this uid, page 1 of 20 holds exactly that alarm
        // with its event and text.
        assertEquals(-10014, QvOpenSDKTest.<QvAlarmMsg>await(
                l -> sdk.getAlarmList("cam-alarm-1", 1, 20, "", "", "", l)).getCode());
        cloud.addAlarm("cam-alarm-1", 1, 3, "2026-12-01 10:00:00", "motion");
        QvResult<QvAlarmMsg> page = await(l -> sdk.getAlarmList("cam-alarm-1", 1, 20, "", "", "", l));
        assertEquals(0, page.getCode());
        List<QvAlarmMsgItem> items = page.getResult().getList();
        assertEquals(1, items.size());
        assertEquals("cam-alarm-1", items.get(0).getDevId());
        assertEquals("motion", items.get(0).getAlarmInfo());
        assertEquals(3, items.get(0).getEvent());
    }

    /** A POST to the cloud as another phone would send it; returns the reply text. */
    private static String post(String call, String token, String json) throws Exception {
        // Goes straight to the cloud's port outside the SDK, so the SDK learns of the change only
        // on its next call.
        HttpURLConnection conn = (HttpURLConnection) new URL("https://127.0.0.1:" + cloud.getPort() + "/" + call).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // The login is sent without a token; later calls carry it in X-Token.
        if (token != null) {
            conn.setRequestProperty("X-Token", token);
        }
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a failed post fails the test instead of
        // returning a reply.
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void accountDeletedOnAnotherPhoneIsReported() throws Exception {
        String email = loggedInAccount();
        boolean[] deleted = {false};
        sdk.setOnAccountDeletedListener(() -> deleted[0] = true);
        // The password goes out as its SHA-256 from QvEncrypt for both the login and the
        // unregister call.
        String pwd = QvEncrypt.sha256("secret1");
        String login = post("user/login", null, "{\"username\":\"" + email + "\",\"password\":\"" + pwd + "\"}");
        // Takes the value of the token key from the login reply with a regex instead of parsing
        // the JSON.
        String token = login.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        assertTrue(post("user/unregister", token, "{\"password\":\"" + pwd + "\"}").contains("\"code\":0"));

        // The SDK's next call after the deletion fails, and the account-deleted listener has fired
        // by the time its result arrives.
        assertEquals(-10009, QvOpenSDKTest.<List<QvDevice>>await(sdk::getDeviceList).getCode());
        assertTrue(deleted[0]);
    }
}
