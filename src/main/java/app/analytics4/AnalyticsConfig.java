package app.analytics4;

/**
 * Build constants of the analytics module.
 */
public final class AnalyticsConfig {

    /**
     * These compile-time constants are inlined into using classes, so changing them requires
     * recompiling those classes.
     */
    public static final boolean IS_DEBUG = false;
    public static final String BUILD_TYPE = "release";

    public static final String ANALYTICS_PACKAGE = "example.musicapp.analytics";
}
