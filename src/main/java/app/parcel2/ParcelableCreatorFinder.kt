/*
 * Returns T's Parcelable creator with its type restored; getDeclaredField sees only fields
 * declared on T itself, and a field holding no creator raises IllegalArgumentException naming T.
 */
package app.parcel2

import android.os.Parcelable

// Reads the static CREATOR field of T reflectively.
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    val field = T::class.java.getDeclaredField("CREATOR")
    val creator = field.get(null) as? Parcelable.Creator<*>

    return when (creator != null) {
        true -> creator as Parcelable.Creator<T>
        else -> {
            val elementName = T::class.qualifiedName
            throw IllegalArgumentException("Could not access CREATOR field in class $elementName")
        }
    }
}
