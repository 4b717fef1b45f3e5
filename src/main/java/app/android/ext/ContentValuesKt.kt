/*
 * Builds ContentValues from key/value pairs, picking the put overload that matches each value's
 * runtime type.
 */
package app.android.ext

import android.content.ContentValues

/**
 * Convenience function for ContentValues instantiation.
 */
inline fun contentValuesOf(vararg pairs: Pair<String, Any?>): ContentValues {
    // Capacity equals the pair count; a repeated key overwrites the earlier value.
    return ContentValues(pairs.size).apply {
        for ((key, value) in pairs) {
            when (value) {
                // Null goes through putNull; an unlisted type, e.g. Char, throws
                // IllegalArgumentException naming its class and key.
                null -> putNull(key)
                is String -> put(key, value)
                is Int -> put(key, value)
                is Long -> put(key, value)
                is Boolean -> put(key, value)
                is Float -> put(key, value)
                is Double -> put(key, value)
                is ByteArray -> put(key, value)
                is Byte -> put(key, value)
                is Short -> put(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value::class.java.canonicalName} for key \"$key\"")
            }
        }
    }
}
