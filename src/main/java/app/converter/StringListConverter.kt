/*
 * Lets Room store string lists as JSON arrays through one shared Gson instance.
 */
package app.converter

import androidx.room.TypeConverter
import com.google.gson.Gson

object StringListConverter {
    private val gson = Gson()

    @JvmStatic
    @TypeConverter
    fun toJson(list: List<String>?): String = gson.toJson(list)

    @JvmStatic
    @TypeConverter
    fun fromJson(json: String?): List<String>? {
        return gson.fromJson(json, Array<String>::class.java)
            ?.toList()
    }
}
