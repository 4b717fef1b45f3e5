/*
 * Stores rate-app prompt state under the store name RateApp through property delegates, keeping
 * the used dates as one JSON string.
 */
package app.welvolin

import app.prefs.KeyProvider
import app.prefs.PreferenceDelegates
import app.storage.KeyValueStore
import java.util.Date

class RateAppStorage(store: KeyValueStore) : PreferenceDelegates(store, StorageName) {

  var hasAlreadyRated by storedBoolean(KEY_HAS_ALREADY_RATED)
  var accumulatedWeight by storedInt(KEY_ACCUMULATED_WEIGHT)
  private var usedDatesString by storedString(KEY_USED_DATES)
  /**
   * Reads as -1 until a timestamp has been saved.
   */
  var lastShownTimestamp by storedLong(KEY_LAST_SHOWN_TIMESTAMP, default = -1L)

  /**
   * Decoded on every read: a null stored string gives an empty list, and unparseable text gives
   * null.
   */
  val usedDates: List<Date>?
    get() = DateListJsonConverter.fromJson(usedDatesString)

  fun setUsedDates(dates: List<Date>?) {
    // A null list leaves the stored value unchanged instead of clearing it.
    dates?.let { usedDatesString = DateListJsonConverter.toJson(it) }
  }

  private object StorageName : KeyProvider {
    private const val NAME = "RateApp"

    override fun getKey(): String {
      return NAME
    }
  }

  companion object {
    private const val KEY_USED_DATES = "usedDates"
    private const val KEY_ACCUMULATED_WEIGHT = "accumulatedWeight"
    private const val KEY_HAS_ALREADY_RATED = "hasAlreadyRated"
    private const val KEY_LAST_SHOWN_TIMESTAMP = "lastShownTimestamp"
  }
}
