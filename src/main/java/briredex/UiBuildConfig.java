/*
 * Holds fixed build constants: the release build type, debugging turned off, and a library package
 * name.
 */
package briredex;

public final class UiBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.google.android.exoplayer2.ui";
}
