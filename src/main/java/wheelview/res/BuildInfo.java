/*
 * Build metadata constants for the wheel view library: a release build with debugging off, plus
 * build time, branch and commit strings.
 */
package wheelview.res;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.github.gzuliyujiang.wheelview";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_TIME = "2022-04-18 06:24";
    public static final String GIT_BRANCH = "unknown";
    public static final String GIT_COMMIT = "464017d";
}
