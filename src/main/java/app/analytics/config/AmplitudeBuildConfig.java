/*
 * Compile-time build constants for the analytics library: release build type, debug off, version
 * code -1.
 */
package app.analytics.config;

public final class AmplitudeBuildConfig {
    public static final String libraryPackageName = "com.amplitude.analytics";
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String versionName = "1.0.0";
    public static final int versionCode = -1;
}
