/*
 * Wraps the PersistableBundle Boolean setters, which need API 22. Marking them @DoNotInline keeps
 * these calls from being inlined into callers that may run on API 21.
 */
package app.bundle

import android.os.PersistableBundle
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(22)
internal object PersistableBundleApi22 {
    @JvmStatic
    @DoNotInline
    fun putBoolean(persistableBundle: PersistableBundle, key: String?, value: Boolean) {
        persistableBundle.putBoolean(key, value)
    }

    @JvmStatic
    @DoNotInline
    fun putBooleanArray(persistableBundle: PersistableBundle, key: String?, value: BooleanArray) {
        persistableBundle.putBooleanArray(key, value)
    }
}
