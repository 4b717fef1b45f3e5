/*
 * Identifies an event's user; the optional subscription is embedded under a subscription_ column
 * prefix.
 */
package app.model

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("id")
    val id: String,

    @SerializedName("subscription")
    @Embedded(prefix = "subscription_")
    val subscription: SubscriptionData? = null
)
