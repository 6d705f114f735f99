package com.velvovan.familybook;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvovan.familybook";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.1.5";

  public static final boolean IS_ADS = true;

  public static final boolean IS_GOOGLE =false;

  public static final boolean LOG_DEBUG = false;

  public static final boolean USE_CANARY = false;
  
  
}
