package com.taltalia.eye.publico.database;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.Device_Table;
import com.taltalia.eye.publico.entity.FavoritesChannel;
import com.taltalia.eye.publico.entity.subDevices.SubDeviceBean;
import com.taltalia.publico.db.QvSdkDatabase;

import java.util.List;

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
        return SQLite.select().from(Device.class).queryList();
    }

    /** Empties every table of the app's database (devices, favourite channels, sub-devices). */
    public static void clearAll() {
        SQLite.delete(Device.class).execute();
        SQLite.delete(FavoritesChannel.class).execute();
        SQLite.delete(SubDeviceBean.class).execute();
    }

    /** The devices added by IP address. */
    public static List<Device> getIpDeviceInfoList() {
        return SQLite.select().from(Device.class).where(OperatorGroup.clause().and(Device_Table.addType.eq(Device.ADD_TYPE_IP))).queryList();
    }
}
