package app.transport.build;

/**
 * Build constants of the CCT transport backend library.
 */
public final class BuildInfo {

    /** Build type of this library build. */
    public static final String BUILD_TYPE = "release";

    /** True for debug builds. */
    public static final boolean DEBUG = false;

    /**
     * Fully qualified package of the CCT backend that this transport build refers to.
     */
    public static final String BACKEND_PACKAGE = "com.google.android.datatransport.backend.cct";

    /** Current version of the Library */
    public static final String VERSION_NAME = "3.3.0";
}
