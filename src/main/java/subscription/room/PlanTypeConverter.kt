/*
 * Room stores SubscriptionStatus as its ordinal, so an integer outside the enum's range throws on
 * read.
 */
package subscription.room

import androidx.room.TypeConverter
import app.subscription2.SubscriptionStatus

class PlanTypeConverter {
    @TypeConverter
    fun fromPlanType(value: SubscriptionStatus) = value.ordinal

    @TypeConverter
    fun toPlanType(value: Int) = SubscriptionStatus.values()[value]
}
