package com.evdevio.mobilebadge.ble20;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evdevio.mobilebadge.ble";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Evdevio";
  public static final int VERSION_CODE = 20102000;
  public static final String VERSION_NAME = "2.1.2";
}
