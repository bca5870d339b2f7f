package org.acra.notification;

public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static String LIBRARY_PACKAGE_NAME = "org.acra.notification";
    public final static String BUILD_TYPE = "release";
    public final static String VERSION_NAME = "5.10.0-beta03";
}
