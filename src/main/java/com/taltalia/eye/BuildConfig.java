package com.taltalia.eye;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tsvms.eyepro";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.8.2.6.3";
  public static final boolean LOG_DEBUG = false;
  public static final long BUILD_TIMESTAMP = 1709530964430L;
  public static final int AUTH_CODE = 2;
}
