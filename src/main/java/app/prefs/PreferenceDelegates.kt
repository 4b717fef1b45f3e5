/*
 * Creates property delegates that read and write typed values through a KeyValueStore. Each
 * stored* factory returns a PreferenceProperty bound to a key, a default value and a ValueType. On
 * every get or set, the delegate switches on that type to choose the matching store method. It
 * passes the explicit group if one was given, otherwise the KeyProvider's key as it is at that
 * moment.
 */
package app.prefs

import app.storage.KeyValueStore
import kotlin.reflect.KProperty

abstract class PreferenceDelegates(
    private val store: KeyValueStore,
    private val keyProvider: KeyProvider
) {
    /**
     * The key is fetched on every access rather than cached, so if the provider's key changes,
     * later reads and writes go to a different group.
     */
    private fun defaultKey(): String = keyProvider.getKey()

    /**
     * A null group means the keyProvider's current key is used on each read and write.
     */
    fun storedString(key: String, group: String? = null, default: String = ""): PreferenceProperty<String> =
        PreferenceProperty(group, key, default, ValueType.String)

    /**
     * The default value is only passed to the store getter on reads; writes never use it.
     */
    fun storedStringList(key: String, group: String? = null, default: List<String> = emptyList()): PreferenceProperty<List<String>> =
        PreferenceProperty(group, key, default, ValueType.StringList)

    fun storedStringSet(key: String, group: String? = null, default: Set<String> = emptySet()): PreferenceProperty<Set<String>> =
        PreferenceProperty(group, key, default, ValueType.StringSet)

    fun storedBoolean(key: String, group: String? = null, default: Boolean = false): PreferenceProperty<Boolean> =
        PreferenceProperty(group, key, default, ValueType.Boolean)

    fun storedFloat(key: String, group: String? = null, default: Float = 0.0f): PreferenceProperty<Float> =
        PreferenceProperty(group, key, default, ValueType.Float)

    fun storedInt(key: String, group: String? = null, default: Int = 0): PreferenceProperty<Int> =
        PreferenceProperty(group, key, default, ValueType.Int)

    fun storedLong(key: String, group: String? = null, default: Long = 0L): PreferenceProperty<Long> =
        PreferenceProperty(group, key, default, ValueType.Long)

    /** Returns null when the stored value is an empty or missing string. */
    fun storedNullableString(key: String, group: String? = null, default: String = ""): PreferenceProperty<String?> =
        object : PreferenceProperty<String?>(group, key, default, ValueType.String) {
            // An empty string from the store reads as null, so a stored "" gives null while "a"
            // gives "a".
            override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
                super.getValue(thisRef, property)?.takeIf { it.isNotEmpty() }
        }

    /**
     * These operator functions let subclasses be used with Kotlin's `by` delegation.
     */
    abstract class PropertyDelegate<T> {
        abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T
        abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)
    }

    /**
     * The type must match the delegate's T, because getValue and setValue cast values to the
     * Kotlin type chosen here. The factories pair each ValueType with its matching T.
     */
    enum class ValueType {
        String, Int, Float, Boolean, Long, StringSet, StringList
    }

    /**
     * This is an inner class so it can reach the outer store and defaultKey. explicitName becomes
     * the first store argument when it is non-null, and preferenceName is always the second.
     */
    open inner class PreferenceProperty<T>(
        private val explicitName: String?,
        private val preferenceName: String,
        private val defaultValue: T,
        private val type: ValueType
    ) : PropertyDelegate<T>() {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (type) {
            ValueType.String -> store.getString(resolveName(), preferenceName, defaultValue as String) as T
            ValueType.Int -> store.getInt(resolveName(), preferenceName, defaultValue as Int) as T
            ValueType.Float -> store.getFloat(resolveName(), preferenceName, defaultValue as Float) as T
            ValueType.Boolean -> store.getBoolean(resolveName(), preferenceName, defaultValue as Boolean) as T
            ValueType.Long -> store.getLong(resolveName(), preferenceName, defaultValue as Long) as T
            ValueType.StringSet -> store.getStringSet(resolveName(), preferenceName, defaultValue as Set<String>) as T
            ValueType.StringList -> store.getStringList(resolveName(), preferenceName, defaultValue as List<String>) as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = when (type) {
            // Writing null stores "", which storedNullableString then reads back as null.
            ValueType.String -> store.setString(resolveName(), preferenceName, value as String? ?: "")
            ValueType.Int -> store.setInt(resolveName(), preferenceName, value as Int)
            ValueType.Float -> store.setFloat(resolveName(), preferenceName, value as Float)
            ValueType.Boolean -> store.setBoolean(resolveName(), preferenceName, value as Boolean)
            ValueType.Long -> store.setLong(resolveName(), preferenceName, value as Long)
            ValueType.StringSet -> store.setStringSet(resolveName(), preferenceName, value as Set<String>)
            ValueType.StringList -> store.setStringList(resolveName(), preferenceName, value as List<String>)
        }

        /**
         * For example, explicitName "user" always uses "user", while a null explicitName uses
         * whatever getKey returns at the time of the call.
         */
        private fun resolveName(): String = explicitName ?: defaultKey()
    }
}
