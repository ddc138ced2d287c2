package com.taltalia.eye.publico.database;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.Device_Table;
import com.taltalia.eye.publico.entity.FavoritesChannel;
import com.taltalia.eye.publico.entity.subDevices.SubDeviceBean;
import com.taltalia.publico.db.QvSdkDatabase;

import java.util.List;

import c1.l_2;
import c1.n_2;

/**
 * The app's local database: devices, favourite channels and sub-devices.
 */
public class AppDatabase {
    public static final String NAME = "AppDatabase";
    public static final int VERSION = 4;

    /** Opens the database, and the SDK's beside it; the app calls it once when it starts. */
    public static void init(Context context) {
        FlowManager.init(context, new AppDatabase_Database(), new QvSdkDatabase());
    }

    public static List<Device> getDeviceAllInfoList() {
        return n_2.d().b(Device.class).queryList();
    }

    /** Empties every table of the app's database (devices, favourite channels, sub-devices). */
    public static void clearAll() {
        n_2.delete(Device.class).execute();
        n_2.delete(FavoritesChannel.class).execute();
        n_2.delete(SubDeviceBean.class).execute();
    }

    /** The devices added by IP address. */
    public static List<Device> getIpDeviceInfoList() {
        return n_2.d().b(Device.class).u(l_2.p().n(Device_Table.addType.b(Device.ADD_TYPE_IP))).queryList();
    }
}
