package com.talvatia.pay.kds;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talvatia.pay.kds";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.4.0";
  // Fields from default config.
  public static final int VERSION_CODE = 2026110400;
}
