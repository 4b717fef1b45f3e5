/*
 * Compile-time build constants: a debug flag, identifiers, two endpoint strings and version
 * values. Being static final primitives or strings, they are inlined into every caller, so callers
 * must be recompiled when a value changes.
 */
package app.config2;

public final class BugfenderConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bugfender.android";
  public static final String BUILD_TYPE = "release";
  public static final String API_URL = "https://api.bugfender.com/";
  public static final String DASHBOARD_URL = "https://dashboard.bugfender.com";
  public static final int VERSION_CODE = 20240829;
  public static final String VERSION_NAME = "3.3.1";
}
