/*
 * Writes one untyped value into a PersistableBundle by choosing the matching typed setter. Null is
 * stored as a null String, and Boolean values are passed to PersistableBundleApi22. Any type the
 * bundle cannot hold raises IllegalArgumentException.
 */
package app.bundle

import android.os.PersistableBundle
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(21)
internal object PersistableBundleApi21 {
    @JvmStatic
    @DoNotInline
    fun createPersistableBundle(capacity: Int) = PersistableBundle(capacity)

    @JvmStatic
    @DoNotInline
    fun putValue(persistableBundle: PersistableBundle, key: String?, value: Any?) {
        // PersistableBundle has no dedicated null setter, so a null String stands in for the null
        // value.
        if (value == null) {
            persistableBundle.putString(key, null as String?)
            return
        }
        // Boolean setters on PersistableBundle need API 22, so both Boolean cases go through the
        // API 22 wrapper.
        when (value) {
            is Boolean -> PersistableBundleApi22.putBoolean(persistableBundle, key, value)
            is Double -> persistableBundle.putDouble(key, value)
            is Int -> persistableBundle.putInt(key, value)
            is Long -> persistableBundle.putLong(key, value)
            is String -> persistableBundle.putString(key, value)
            is BooleanArray -> PersistableBundleApi22.putBooleanArray(persistableBundle, key, value)
            is DoubleArray -> persistableBundle.putDoubleArray(key, value)
            is IntArray -> persistableBundle.putIntArray(key, value)
            is LongArray -> persistableBundle.putLongArray(key, value)
            is Array<*> -> {
                // The element type comes from the array's runtime class. For example,
                // Array<String> passes, while Array<Int> reaches the throw.
                val valueCls = value::class.java.componentType
                if (String::class.java.isAssignableFrom(valueCls)) {
                    // The cast is unchecked but follows from the component-type check just above
                    // it.
                    persistableBundle.putStringArray(key, value as Array<String>)
                } else {
                    throw IllegalArgumentException("Illegal value array type ${valueCls.canonicalName} " + "for key \"$key\"")
                }
            }
            else -> throw IllegalArgumentException("Illegal value type ${value::class.java.canonicalName}" + " for key \"$key\"")
        }
    }
}
