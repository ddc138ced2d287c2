/*
 * Runs HttpDeviceJsonManager against a DeviceStandIn HTTP server on the loopback address. Each
 * test starts a fresh server and stops it afterwards, and qvDevice points the client at the port
 * and user the server reports. One test writes a volume setting and reads it back. The other sends
 * a wrong password, which must surface as a QvErrorException carrying the server's auth error
 * code.
 */
package com.taltalia.qvweb.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.utils.QvErrorException;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON client against the device stand-in: a set is kept and read back; credentials are checked. */
@RunWith(RobolectricTestRunner.class)
public class HttpDeviceJsonManagerTest {
    private DeviceStandIn device;

    @Before
    public void startDevice() throws Exception {
        // The server accepts user admin with password secret, so qvDevice("secret") logs in and
        // any other password is refused.
        device = new DeviceStandIn("admin", "secret").start(0);
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    /**
     * Only the password varies, so the tests can send a right or a wrong credential to the same
     * server.
     */
    private QvDevice qvDevice(String password) {
        QvDevice qvDevice = new QvDevice();
        qvDevice.setIp("127.0.0.1");
        qvDevice.setCgiPort(device.getPort());
        qvDevice.setUsername(device.getUser());
        qvDevice.setPassword(password);
        return qvDevice;
    }

    @Test
    public void volumeSetIsReadBack() {
        QvDeviceVolumeInfo volume = new QvDeviceVolumeInfo();
        // Only the level is checked on read-back: 30 for talk and 70 for prompt, the last values
        // passed here.
        volume.setTalk(new QvDeviceVolumeInfo.Info(100, 0, 30));
        volume.setPrompt(new QvDeviceVolumeInfo.Info(100, 0, 70));
        HttpDeviceJsonManager manager = HttpDeviceJsonManager.getInstance();
        // blockingFirst waits for the first emission, which is 0 when the set succeeds; an error
        // in the stream is thrown here instead.
        assertEquals(Integer.valueOf(0), manager.setVolumeInfo(qvDevice("secret"), volume).blockingFirst());

        // The read uses a new QvDevice, so the levels must come from the server, not from the
        // object just sent.
        QvDeviceVolumeInfo back = manager.getVolumeInfo(qvDevice("secret")).blockingFirst();
        assertEquals(30, back.getTalk().getLevel());
        assertEquals(70, back.getPrompt().getLevel());
    }

    @Test
    public void wrongPasswordGivesTheDeviceErrorCode() {
        // blockingFirst rethrows the stream's error, so the QvErrorException built from the
        // server's reply is caught below.
        try {
            HttpDeviceJsonManager.getInstance().getVolumeInfo(qvDevice("wrong")).blockingFirst();
            // If the call returns normally, the test fails here, because a refused login must end
            // in an error.
            fail("a wrong password must fail");
        } catch (QvErrorException e) {
            assertEquals(DeviceStandIn.ERROR_AUTH, e.getCode());
        }
    }
}
