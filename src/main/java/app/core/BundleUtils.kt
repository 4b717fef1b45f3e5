/*
 * Reads Parcelable values from a Bundle that may be null. On API 33 (Tiramisu) and above it uses
 * the class-typed getter, and below that the untyped getter. A null bundle yields null.
 */
package app.core

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

fun <T : Parcelable> getParcelableArrayCompat(bundle: Bundle?, key: String, clazz: Class<T>): Array<out Parcelable?>? {
    // The class loader is set first so unparcelling can resolve the class that clazz names. On a
    // null bundle this does nothing.
    bundle?.classLoader = clazz.classLoader
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle?.getParcelableArray(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        bundle?.getParcelableArray(key)
    }
}

fun <T : Parcelable> getParcelableCompat(bundle: Bundle?, key: String, clazz: Class<T>): T? {
    bundle?.classLoader = clazz.classLoader
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle?.getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        bundle?.getParcelable(key)
    }
}
