package com.cylalia.base;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.cylalia.base";
    public static final String BUILD_TYPE = "debug";
    public static final String VERSION_NAME = "1.3.0";
}
