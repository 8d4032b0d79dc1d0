package com.prinevia.dept;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prinevia.dept";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyong";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "2.8";
  public static final String APP_PLATFORM = "1";
}
