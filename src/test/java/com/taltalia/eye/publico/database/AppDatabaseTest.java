/*
 * Tests the local device store under Robolectric. Each test opens the database with the test
 * application, saves rows built by the device helper, and reads them back through
 * AppDatabase.getDeviceAllInfoList or a DBFlow select query. The first test checks four things:
 * save inserts a row, saving a loaded row updates it, a row with the same cid and addType replaces
 * the old one, and delete removes a single row. The second test checks that a sub-device row keeps
 * the number of the device it belongs to, along with its own fields.
 */
package com.taltalia.eye.publico.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.subDevices.SubDeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The local device tables: devices and their sub-devices are stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Before
    public void open() {
        // Runs before each test, so the database is open before any save or query.
        AppDatabase.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Fills only the fields the tests read back, with fixed values: model 3, category 6 and alarm
     * state 5. Only cid, addType and name vary between calls, so every read-back assertion can
     * compare against these constants.
     */
    private static Device device(String cid, int addType, String name) {
        Device device = new Device();
        device.cid = cid;
        device.addType = addType;
        device.deviceModel = 3;
        device.setDeviceName(name);
        device.setDeviceCategory(6);
        device.setAlarmState(5L);
        return device;
    }

    @Test
    public void devicesAreStoredReplacedAndDeleted() {
        Device cam = device("cam1", 5, "Front door");
        assertTrue(cam.save());
        // A number above zero after save shows the row was given a key by the store.
        assertTrue(cam.getNo() > 0);
        assertTrue(device("cam2", 5, "Garden").save());

        List<Device> all = AppDatabase.getDeviceAllInfoList();
        assertEquals(2, all.size());
        // The assertions below expect cam1, the first row saved, to come back at index 0.
        Device back = all.get(0);
        assertEquals("cam1", back.cid);
        assertEquals("Front door", back.getDeviceName());
        assertEquals(Integer.valueOf(6), back.getDeviceCategory());
        assertEquals(5L, back.getAlarmState());
        assertEquals(3, back.deviceModel);

        // an existing row is updated in place
        back.setDeviceName("Back door");
        assertTrue(back.save());
        assertEquals("Back door", AppDatabase.getDeviceAllInfoList().get(0).getDeviceName());
        // Still two rows, so saving the loaded object changed its row instead of adding a third.
        assertEquals(2, AppDatabase.getDeviceAllInfoList().size());

        // the same cid and addType replaces the row
        assertTrue(device("cam1", 5, "New name").save());
        all = AppDatabase.getDeviceAllInfoList();
        assertEquals(2, all.size());
        // The count stays at two and the earlier object no longer matches a stored row, so the old
        // row was removed rather than kept beside the new one.
        assertFalse(back.exists());

        // Deleting the first listed row leaves one of the two.
        assertTrue(all.get(0).delete());
        assertEquals(1, AppDatabase.getDeviceAllInfoList().size());
    }

    @Test
    public void subDevicesBelongToAStoredDevice() {
        Device nvr = device("nvr1", 5, "NVR");
        nvr.save();
        SubDeviceBean channel = new SubDeviceBean();
        // The NVR is saved first so that getNo returns the key the store gave it, and that key
        // links the channel to it.
        channel.setDeviceNo(nvr.getNo());
        channel.setId(2);
        channel.setName("Channel 2");
        channel.setVisibility(false);
        channel.setDoubleArg1(1.5);
        assertTrue(channel.save());

        // This test stores only one sub-device, so the first row read is the channel.
        SubDeviceBean back = SQLite.select().from(SubDeviceBean.class).queryList().get(0);
        assertEquals("Channel 2", back.getName());
        assertEquals(nvr.getNo(), back.getDeviceNo());
        assertFalse(back.isVisibility());
        // Enable is never set in this test, so this checks the value a new SubDeviceBean stores
        // without it.
        assertTrue(back.isEnable());
        assertEquals(1.5, back.getDoubleArg1(), 0);
    }
}
