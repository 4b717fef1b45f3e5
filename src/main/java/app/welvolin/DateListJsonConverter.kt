package app.welvolin

import eo.f_2
import eo.g_2
import java.lang.reflect.Type
import java.util.Date
import lo.a_2

object DateListJsonConverter {
  /**
   * Reading and writing share this pattern, so dates round-trip with their zone offset.
   */
  private val gson: f_2 = g_2().v("yyyy-MM-dd'T'HH:mm:ss Z").f()
  private val listType: Type = object : a_2<List<Date>>() {}.g()

  fun fromJson(json: String?): List<Date>? {
    // No stored JSON yields an empty list. Unparsable JSON is logged and yields null.
    return if (json == null) emptyList() else parseDates(json)
  }

  fun toJson(dates: List<Date>): String {
    return gson.E(dates, listType)
  }

  private fun parseDates(json: String): List<Date>? {
    return try {
      gson.p<List<Date>>(json, listType)
    } catch (e: Exception) {
      yl0.b_2.a.f(e, "Failed to get list of dates from json: %s", json)
      null
    }
  }
}
