package com.taltalia.eye.publico.manager;

/**
 * App-wide housekeeping.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Moves the account of an earlier install to where this version keeps it (AppInfo). This
     * version is the first to keep it, so an install over an earlier one has nothing to move.
     */
    public void migrationAccountInfo() {
    }
}
