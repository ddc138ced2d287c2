/*
 * Tells DBFlow which tables AppDatabase holds and under what name and version; AppDatabase.init
 * hands an instance to FlowManager.
 */
package com.taltalia.eye.publico.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.taltalia.eye.publico.entity.Device_Table;
import com.taltalia.eye.publico.entity.FavoritesChannel_Table;
import com.taltalia.eye.publico.entity.subDevices.SubDeviceBean_Table;

/**
 * The definition of AppDatabase and its tables, as DBFlow's annotation processor would generate it.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

    /**
     * Registers the adapters for the same three entities that AppDatabase.clearAll empties.
     */
    public AppDatabase_Database() {
        addModelAdapter(new Device_Table(this));
        addModelAdapter(new FavoritesChannel_Table(this));
        addModelAdapter(new SubDeviceBean_Table(this));
    }

    @Override
    public String getDatabaseName() {
        return AppDatabase.NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return AppDatabase.VERSION;
    }
}
