/*
 * Implements KeyValueStore on Android SharedPreferences, where each fileName names a private
 * preferences file looked up on every call. Writes use the androidx edit extension, which applies
 * changes asynchronously by default. String lists have no native type, so they are joined into one
 * string with a separator and split back apart on read.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferenceStorage (
    private val context: Context
) : KeyValueStore {
    companion object {
        /**
         * An element containing this character comes back as separate elements when read.
         */
        private const val SEPARATOR = ";"
    }

    /**
     * MODE_PRIVATE limits the file to this app, and the platform caches the instance per name, so
     * repeated lookups stay cheap.
     */
    private fun getPreferences(fileName: String): SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    override fun getBoolean(fileName: String, key: String, defaultValue: Boolean): Boolean = getPreferences(fileName).getBoolean(key, defaultValue)

    override fun setBoolean(fileName: String, key: String, value: Boolean) = getPreferences(fileName)
        .edit {
            putBoolean(key, value)
        }

    override fun getInt(fileName: String, key: String, defaultValue: Int): Int = getPreferences(fileName).getInt(key, defaultValue)

    override fun setInt(fileName: String, key: String, value: Int) = getPreferences(fileName)
        .edit {
            putInt(key, value)
        }

    override fun getFloat(fileName: String, key: String, defaultValue: Float): Float = getPreferences(fileName).getFloat(key, defaultValue)

    override fun setFloat(fileName: String, key: String, value: Float) = getPreferences(fileName)
        .edit {
            putFloat(key, value)
        }

    override fun getLong(fileName: String, key: String, defaultValue: Long): Long = getPreferences(fileName).getLong(key, defaultValue)

    override fun setLong(fileName: String, key: String, value: Long) = getPreferences(fileName)
        .edit {
            putLong(key, value)
        }

    override fun getString(
        fileName: String,
        key: String,
        defaultValue: String
    ): String = getPreferences(fileName).getString(key, defaultValue).orEmpty()

    override fun setString(fileName: String, key: String, value: String) = getPreferences(fileName)
        .edit {
            putString(key, value)
        }

    /**
     * The platform contract forbids callers from modifying the returned set.
     */
    override fun getStringSet(fileName: String, key: String, defaultValue: Set<String?>): Set<String> = getPreferences(fileName)
        .getStringSet(key, defaultValue).orEmpty()

    override fun setStringSet(
        fileName: String,
        key: String,
        value: Set<String?>
    ) = getPreferences(fileName)
        .edit {
            putStringSet(key, value)
        }

    override fun getStringList(
        fileName: String,
        key: String,
        defaultValue: List<String?>
    ): List<String?> {
        // An absent key and a stored empty string both read as "" here.
        val value = getPreferences(fileName).getString(key, "").orEmpty()
        // For example, ["a","b"] is stored as "a;b" and read back as [a, b]. Both [] and [""] join
        // to "", so each comes back as defaultValue instead.
        return if (value.isEmpty()) {
            defaultValue.toMutableList()
        } else {
            value.split(SEPARATOR).toMutableList()
        }
    }

    override fun setStringList(
        fileName: String,
        key: String,
        value: List<String>
    ) {
        getPreferences(fileName).edit {
            putString(key, value.joinToString(separator = SEPARATOR))
        }
    }

    override fun removeValue(fileName: String, key: String) {
        getPreferences(fileName).edit {
            remove(key)
        }
    }

    override fun containsKey(fileName: String, key: String): Boolean {
        return getPreferences(fileName).contains(key)
    }

    override fun deletePreferences(fileName: String) {
        // Removes the backing file itself, not just its keys; this platform call needs API 24.
        context.deleteSharedPreferences(fileName)
    }
}
