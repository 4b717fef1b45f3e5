package app.di;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "net.bravatec.downloadmanager";

  public static final String BUILD_TYPE = "release";
}
