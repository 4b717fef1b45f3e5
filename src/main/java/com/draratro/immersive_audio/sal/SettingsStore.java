package com.draratro.immersive_audio.sal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import api.ImageUploader;

/**
 * Provides access to storing application data
 */
class SettingsStore {
  // Prefs storage file name
  private static final String PREFS_NAME = "com.draratro.immersive_audio.sal.u";

  // Keys and default values
  private static final String KEY_APP_NAME = "app_name";
  private static final String KEY_PREFERRED_CP = "preferred_cp";
  private static final String KEY_CURRENT_CP = "current_cp";
  /**
   * Stored key names. Changing any of them, including this spelling, loses values already saved on
   * devices.
   */
  private static final String KEY_HRTF_OPTIMIZATION_MODE = "hrtf_optimmization_mode";
  private static final String KEY_CP_OPTIMIZATION_MODE = "cp_optimization_mode";
  private static final String KEY_LATEST_HRTF13_FILE = "latest_hrtf13_file";
  private static final String KEY_LATEST_CP_FILE = "latest_cp_file";
  private static final String KEY_HPLIST_VERSION = "hplist_version";
  private static final String KEY_DPPACK_VERSION = "dppack_version";
  private static final String KEY_SERVICE_HAS_ENDED = "service_has_ended";
  private static final String KEY_DPVERSION_CHECK_INTERVAL = "dpversion_check_interval";
  private static final String KEY_DPVERSION_LAST_UPDATED_TIME = "dpversion_last_updated_time";

  private static final String DEFAULT_APP_NAME = null;
  /**
   * Used when no mode has been stored yet.
   */
  private static final ImageUploader DEFAULT_OPTIMIZATION_MODE = ImageUploader.ON;

  // Prevent instantiation
  private SettingsStore() { }

  /**
   * Gets the stored application name
   *
   * @param context Context
   * @return the registered application name, or null if not set
   */
  static String getAppName(@NonNull Context context) {
    return getPrefs(context).getString(KEY_APP_NAME, DEFAULT_APP_NAME);
  }

  /**
   * Gets the default CP Optimization Mode
   *
   * @param context Context
   * @return the default optimization mode for the CP
   */
  static ImageUploader getCpOptimizationMode(@NonNull Context context) {
    return ImageUploader.valueOf(getPrefs(context).getInt(KEY_CP_OPTIMIZATION_MODE,
        DEFAULT_OPTIMIZATION_MODE.getId()));
  }

  /**
   * Gets the current CP file, or null
   *
   * @param context Context
   * @return current CP file name, or null if not set
   */
  static String getCurrentCp(@NonNull Context context) {
    return getPrefs(context).getString(KEY_CURRENT_CP, null);
  }

  /**
   * Gets the stored DPPACK version
   *
   * @param context Context
   * @return version value, or null
   */
  static String getDppackVersion(@NonNull Context context) {
    return getPrefs(context).getString(KEY_DPPACK_VERSION, null);
  }

  /**
   * Amount of time in hours between DPPACK checks.
   *
   * @param context Context
   * @return the interval in hours
   */
  static int getDpversionCheckInterval(@NonNull Context context) {
    // Falls back to ApiConfig.CHECK_INTERVAL, which is 24 hours, when no interval is stored.
    return getPrefs(context).getInt(KEY_DPVERSION_CHECK_INTERVAL,
        ApiConfig.CHECK_INTERVAL);
  }

  /**
   * Gets the stored version of the HP list
   *
   * @param context Context
   * @return version value, or null
   */
  static String getHplistVersion(@NonNull Context context) {
    return getPrefs(context).getString(KEY_HPLIST_VERSION, null);
  }

  /**
   * Gets the default HRTF Optimization Mode
   *
   * @param context Context
   * @return the default optimization mode for the HRTF
   */
  static ImageUploader getHrtfOptimizationMode(@NonNull Context context) {
    return ImageUploader.valueOf(
        getPrefs(context).getInt(KEY_HRTF_OPTIMIZATION_MODE,
        DEFAULT_OPTIMIZATION_MODE.getId()));
  }

  /**
   * Time of the most recent DPPACK check.
   *
   * @param context Context
   * @return a value in milliseconds
   */
  static long getDpversionLastUpdatedTime(@NonNull Context context) {
    // Returns 0 when no check time has ever been stored.
    return getPrefs(context).getLong(KEY_DPVERSION_LAST_UPDATED_TIME, 0);
  }

  /**
   * Gets the latest CP file, or null
   *
   * @param context Context
   * @return file name, or null if not set
   */
  static String getLatestCpFile(@NonNull Context context) {
    return getPrefs(context).getString(KEY_LATEST_CP_FILE, null);
  }
  /**
   * Gets the latest HRTF13 file, or null
   *
   * @param context Context
   * @return file name, or null if not set
   */
  static String getLatestHrtf13File(@NonNull Context context) {
    return getPrefs(context).getString(KEY_LATEST_HRTF13_FILE, null);
  }

  /**
   * Gets the preferred CP file name, or null.
   *
   * @param context Context
   * @return CP file name, or null if not set
   */
  static String getPreferredCp(@NonNull Context context) {
    return getPrefs(context).getString(KEY_PREFERRED_CP, null);
  }

  /**
   * Gets the flag indicating the service has ended.
   *
   * @param context Context
   * @return whether the service has ended or not
   */
  static boolean isServiceEnded(@NonNull Context context) {
    return getPrefs(context).getBoolean(KEY_SERVICE_HAS_ENDED, false);
  }

  // Returns the data store's preferences.
  private static SharedPreferences getPrefs(@NonNull Context context) {
    // The same file backs every getter and setter here. MODE_PRIVATE keeps it readable only by
    // this app.
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  /**
   * Sets the application name
   *
   * @param context Context
   * @param name valid application name to use
   */
  static void setAppName(@NonNull Context context, String name) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putString(KEY_APP_NAME, name);
    // apply updates the in-memory values at once and writes to disk asynchronously, so a read
    // right after sees the new value.
    editor.apply();
  }

  /**
   * Sets the default CP Optimization Mode
   *
   * @param context Context
   * @param mode new default for CP images
   */
  static void setCpOptimizationMode(@NonNull Context context,
      ImageUploader mode) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putInt(KEY_CP_OPTIMIZATION_MODE, mode.getId());
    editor.apply();
  }

  /**
   * Sets the current CP file name.
   *
   * @param context Context
   * @param fileName when null, clears the current cp entry
   */
  static void setCurrentCp(@NonNull Context context, String fileName) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    // With SharedPreferences, putString with null removes the key, so the getter returns its null
    // default again.
    editor.putString(KEY_CURRENT_CP, fileName);
    editor.apply();
  }

  /**
   * Sets the DPPACK version
   *
   * @param context Context
   * @param version version of DPPACK
   */
  static void setDppackVersion(@NonNull Context context, String version) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putString(KEY_DPPACK_VERSION, version);
    editor.apply();
  }

  /**
   * Amount of time in hours between DPPACK checks.
   *
   * @param context Context
   * @param interval the interval in hours
   */
  static void setDpversionCheckInterval(@NonNull Context context, int interval) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putInt(KEY_DPVERSION_CHECK_INTERVAL, interval);
    editor.apply();
  }

  /**
   * Sets the version of the HP list.
   *
   * @param context Context
   * @param version version to store
   */
  static void setHplistVersion(@NonNull Context context, String version) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putString(KEY_HPLIST_VERSION, version);
    editor.apply();
  }

  /**
   * Sets the default HRTF Optimization Mode
   *
   * @param context Context
   * @param mode new default for HRTF images
   */
  static void setHrtfOptimizationMode(@NonNull Context context,
      ImageUploader mode) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putInt(KEY_HRTF_OPTIMIZATION_MODE, mode.getId());
    editor.apply();
  }

  /**
   * Time of most recent DPPACK check.
   *
   * @param context Context
   * @param millis time in milleseconds
   */
  static void setDpversionLastUpdatedTime(@NonNull Context context, long millis) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    // Expected to hold the time in milliseconds, so it can be compared with
    // getDpversionLastUpdatedTime.
    editor.putLong(KEY_DPVERSION_LAST_UPDATED_TIME, millis);
    editor.apply();
  }

  /**
   * Sets the most recently used CP file name or clears the current entry.
   *
   * @param context Context
   * @param fileName file name to use, or null to clear current entry
   */
  static void setLatestCpFile(@NonNull Context context, String fileName) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putString(KEY_LATEST_CP_FILE, fileName);
    editor.apply();
  }
  /**
   * Sets the most recently used HRTF13 file name or clears the current entry.
   *
   * @param context Context
   * @param fileName file name to use, or null to clear current entry
   */
  static void setLatestHrtf13File(@NonNull Context context, String fileName) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putString(KEY_LATEST_HRTF13_FILE, fileName);
    editor.apply();
  }

  /**
   * Sets the preferred CP file name or clears the current entry.
   *
   * @param context Context
   * @param fileName when null, clears the current preferred cp
   */
  static void setPreferredCp(@NonNull Context context, String fileName) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putString(KEY_PREFERRED_CP, fileName);
    editor.apply();
  }

  /**
   * Sets a flag indicating the service has ended.
   *
   * @param context Context
   * @param ended true if the service has ended, false otherwise
   */
  static void setServiceEnded(@NonNull Context context, boolean ended) {
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putBoolean(KEY_SERVICE_HAS_ENDED, ended);
    editor.apply();
  }
}
