/*
 * Converts between lists of dates and JSON strings, using one date pattern that ends in a numeric
 * time-zone offset.
 */
package app.welvolin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import java.util.Date
import com.google.gson.reflect.TypeToken

object DateListJsonConverter {
  private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss Z").create()
  /**
   * TypeToken keeps the List<Date> element type, which a plain class literal loses to erasure.
   */
  private val listType: Type = object : TypeToken<List<Date>>() {}.type

  fun fromJson(json: String?): List<Date>? {
    // A null string gives an empty list, while unparseable text gives null, so callers can tell
    // the two cases apart.
    return if (json == null) emptyList() else parseDates(json)
  }

  fun toJson(dates: List<Date>): String {
    return gson.toJson(dates, listType)
  }

  private fun parseDates(json: String): List<Date>? {
    return try {
      gson.fromJson<List<Date>>(json, listType)
    } catch (e: Exception) {
      timber.log.Timber.e(e, "Failed to get list of dates from json: %s", json)
      null
    }
  }
}
