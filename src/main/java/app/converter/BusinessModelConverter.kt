/*
 * Lets Room persist PlaylistAccess as its enum ordinal integer.
 */
package app.converter

import androidx.room.TypeConverter
import app.db.model.PlaylistAccess

object BusinessModelConverter {

    @JvmStatic
    @TypeConverter
    fun fromOrdinal(ordinal: Int?): PlaylistAccess? {
        // A null or out-of-range ordinal matches no constant and yields null.
        return PlaylistAccess.values().firstOrNull { ordinal == it.ordinal }
    }

    @JvmStatic
    @TypeConverter
    fun toOrdinal(businessModel: PlaylistAccess?): Int? = businessModel?.ordinal
}
