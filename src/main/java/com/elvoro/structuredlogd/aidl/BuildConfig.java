package com.elvoro.structuredlogd.aidl;

@SuppressWarnings("all")
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.elvoro.structuredlogd.aidl";

  public static final String BUILD_TYPE = "release";

  public static final int APP_VERSION_CODE = 5020000;

  public static final String APP_VERSION_NAME = "5.2.0+0--DEV-178461d444";

  public static final String CURRENT_GIT_SHA = "178461d444";

  public static final String UPSTREAM_GIT_SHA = "DEV";

  public static final int UPSTREAM_VERSION_CODE = 5020000;

  public static final String UPSTREAM_VERSION_NAME = "5.2.0+0-";
}
