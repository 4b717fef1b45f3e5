/*
 * Extension readers on Cursor that return null for a NULL column instead of the value the plain
 * getter would give.
 */
package cursor

import android.database.Cursor

/**
 * Each reader calls isNull on the same index first, so a stored NULL and a stored zero stay
 * distinct.
 */
fun Cursor.getNullableString(index: Int): String? =
        if (isNull(index)) null else getString(index)

fun Cursor.getNullableInt(index: Int): Int? =
        if (isNull(index)) null else getInt(index)

fun Cursor.getNullableFloat(index: Int): Float? =
        if (isNull(index)) null else getFloat(index)

fun Cursor.getNullableLong(index: Int): Long? =
       if (isNull(index)) null else getLong(index)

fun Cursor.getNullableDouble(index: Int): Double? =
        if (isNull(index)) null else getDouble(index)

fun Cursor.getNullableShort(index: Int): Short? =
        if (isNull(index)) null else getShort(index)

fun Cursor.getNullableBlob(index: Int): ByteArray? =
        if (isNull(index)) null else getBlob(index)
