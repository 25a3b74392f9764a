package com.hh.cmzq;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String BASE_RELEASE_URL = "http://203.0.113.10:8096/";

  public static final boolean IS_DEBUG = false;

  public static final String APPLICATION_ID = "com.hh.cmzq";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

}
