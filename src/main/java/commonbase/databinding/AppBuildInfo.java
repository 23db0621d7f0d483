/*
 * Compile-time build constants for this library: a release build with debugging off and version
 * code 13.
 */
package commonbase.databinding;

public final class AppBuildInfo {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.galdara.commonbase";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 13;

  public static final String VERSION_NAME = "2.0.6";
}
