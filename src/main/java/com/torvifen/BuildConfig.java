package com.torvifen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.edu.jgxl";
  public static final String FLAVOR = "torvifen";
  public static final int VERSION_CODE = 47;
  public static final String VERSION_NAME = "7.2.0";
  // Field from build type: release
  public static final String BASE_URL = "https://api.example";
  // Field from build type: release
  public static final String BASE_URL_NEW = "https://api-new.example";
}
