/*
 * Keeps the app-wide push mode in one eagerly created instance; initialize stores the mode it is
 * given.
 */
package com.taltalia.eye.push;

/**
 * Which push channel delivers the alarms (AppConfig.PUSH_MODE).
 */
public class AlarmPushManager {
    private static final AlarmPushManager instance = new AlarmPushManager();
    private int pushMode;

    public static AlarmPushManager getInstance() {
        return instance;
    }

    public void initialize(int pushMode) {
        this.pushMode = pushMode;
    }
}
