package com.app.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.winner08gp";
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0.15";
  public static final int VERSION_CODE = 224;
}
