package analytics;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.amplitude";

  @Deprecated
  public static final String APPLICATION_ID = "com.amplitude";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = -1;

  public static final String FLAVOR_DIMENSION = "";

  public static final String VERSION_NAME = "2.40.1";
}
