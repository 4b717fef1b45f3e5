package app.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Turns stored values to JSON text and back; null in gives null out.
 */
class JsonMapper(val gson: Gson = Gson()) {

    fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }

    inline fun <reified T> fromJson(json: String?): T? =
        json?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }
}
