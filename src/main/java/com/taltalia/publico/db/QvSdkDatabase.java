package com.taltalia.publico.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;

/**
 * The SDK's own database (the devices kept on the phone), as DBFlow's annotation processor would
 * generate its definition. It is opened with the app's database (AppDatabase.init).
 */
public final class QvSdkDatabase extends DatabaseDefinition {
    public static final String NAME = "QvSdkDatabase";
    public static final int VERSION = 1;

    public QvSdkDatabase() {
        addModelAdapter(new QvDeviceBean_Table(this));
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}
