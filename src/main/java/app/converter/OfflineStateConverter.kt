/*
 * Lets Room persist OfflineState by its own value field rather than its ordinal.
 */
package app.converter

import androidx.room.TypeConverter
import app.db.model.OfflineState

object OfflineStateConverter {

    @JvmStatic
    @TypeConverter
    fun fromValue(value: Int?): OfflineState? {
        // A null or unmatched value yields null.
        return OfflineState.values().firstOrNull {
            value == it.value
        }
    }

    @JvmStatic
    @TypeConverter
    fun toValue(state: OfflineState?): Int? = state?.value
}
