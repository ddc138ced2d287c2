package com.taltalia.eye.publico.common;

/**
 * The app's configuration flags.
 */
public class AppConfig {
    /** The user name and the password that LT devices leave the factory with. */
    public static final String[] APP_COMPAT_LT_DEVICE_DEFAULT_PWD = {"admin", "123456"};
}
