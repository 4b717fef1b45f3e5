/*
 * Room stores Gateway as its ordinal, so reordering the constants changes what stored integers
 * mean.
 */
package subscription.room

import androidx.room.TypeConverter
import app.subscription2.Gateway

class AccessTypeConverter {
    @TypeConverter
    fun toAccessType(value: Int) = Gateway.values()[value]

    @TypeConverter
    fun fromAccessType(value: Gateway) = value.ordinal
}
