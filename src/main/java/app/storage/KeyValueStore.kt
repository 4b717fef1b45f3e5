/*
 * Declares typed get and set access to values grouped by a file name and a key, with a default
 * returned when a key is absent. The operator get and set delegate to the string accessors. So
 * store[file, key] reads a string with an empty default, and store[file, key] = v writes one.
 */
package app.storage

interface KeyValueStore {
    fun getBoolean(fileName: String, key: String, defaultValue: Boolean = false): Boolean

    fun setBoolean(fileName: String, key: String, value: Boolean)

    fun getInt(fileName: String, key: String, defaultValue: Int = 0): Int

    fun setInt(fileName: String, key: String, value: Int)

    fun getFloat(fileName: String, key: String, defaultValue: Float = 0f): Float

    fun setFloat(fileName: String, key: String, value: Float)

    fun getLong(fileName: String, key: String, defaultValue: Long = 0): Long

    fun setLong(fileName: String, key: String, value: Long)

    fun getString(fileName: String, key: String, defaultValue: String = ""): String

    fun setString(fileName: String, key: String, value: String)

    fun getStringSet(fileName: String, key: String, defaultValue: Set<String?> = emptySet()): Set<String>

    fun setStringSet(fileName: String, key: String, value: Set<String?>)
    
    /**
     * Reads lists written by setStringList; the element nullability differs between the two
     * signatures.
     */
    fun getStringList(fileName: String, key: String, defaultValue: List<String?> = emptyList()): List<String?>

    fun setStringList(fileName: String, key: String, value: List<String>)
    
    fun containsKey(fileName: String, key: String): Boolean

    fun removeValue(fileName: String, key: String)

    /**
     * Removes the whole named group, not a single key.
     */
    fun deletePreferences(fileName: String)

    operator fun get(fileName: String, key: String): String = getString(fileName, key)

    operator fun set(fileName: String, key: String, value: String) = setString(fileName, key, value)
}
