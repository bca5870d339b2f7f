package org.acra.notification;

public final class BuildConfig {
  /** Whether the sources are Debug */
  public static final boolean DEBUG = false;
  /** Current version name */
  public static final String VERSION_NAME = "5.8.3";
  /** Current build type */
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "org.acra.notification";
}
