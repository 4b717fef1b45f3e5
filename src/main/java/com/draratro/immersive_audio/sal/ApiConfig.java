/*
 * Holds package-wide constants: the service base address and the default interval between version
 * checks.
 */
package com.draratro.immersive_audio.sal;

import java.util.concurrent.TimeUnit;

/**
 * Values used by the API.
 */
class ApiConfig {
  static final String API_BASE_URL = "https://api.example/v1";
  /**
   * SettingsStore.getDpversionCheckInterval returns this when no interval has been stored; it is
   * counted in the unit below.
   */
  static final int CHECK_INTERVAL = 24;
  static final TimeUnit CHECK_INTERVAL_UNIT = TimeUnit.HOURS;
}
