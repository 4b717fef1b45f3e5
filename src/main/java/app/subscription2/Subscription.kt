/*
 * Room row for one user's subscription, keyed by user id, that also travels between components as
 * a Parcelable. Plan checks are derived from stored flags: high-quality streaming and All Access
 * both need the subscribed flag as well. Parcel writing and reading must keep the same field
 * order, with booleans as 0/1 ints and enums as constant names. A companion invoke builds a row
 * from legacy store values, with quality and video flags set to false.
 */
package app.subscription2

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.concurrent.TimeUnit
import subscription.room.AccessTypeConverter
import subscription.room.PlanTypeConverter

@Entity(tableName = "subscription")
@TypeConverters(AccessTypeConverter::class, PlanTypeConverter::class)
data class Subscription(
    @PrimaryKey @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "id") val id: String?,
    @ColumnInfo(name = "legacy_id") val legacyId: String?,
    @ColumnInfo(name = "start_datestamp") val startDatestamp: Long,
    @ColumnInfo(name = "end_datestamp") val endDatestamp: Long,
    @ColumnInfo(name = "is_canceled_at_period_end", defaultValue = "0") val isCanceledAtPeriodEnd: Boolean,
    @ColumnInfo(name = "is_subscribed") val isUserSubscribed: Boolean,
    @ColumnInfo(name = "cost_plan_access_list") val costPlanAccessList: String?,
    @ColumnInfo(name = "is_high_quality") val isHighQuality: Boolean,
    @ColumnInfo(name = "is_video_available") val isVideoAvailable: Boolean,
    @ColumnInfo(name = "gateway") val gateway: Gateway,
    @ColumnInfo(name = "status") val status: SubscriptionStatus
) : Parcelable {

    /**
     * Needs both flags; a subscribed user without the high-quality flag gets false.
     */
    fun canStreamHighQuality(): Boolean = isUserSubscribed && isHighQuality

    /** The subscribed flag under the name its readers use. */
    val isSubscribed: Boolean
        get() = isUserSubscribed

    val isTeldaVia: Boolean
        get() = gateway == Gateway.TeldaVia

    /**
     * All Access is the plan with video; All Access Hi-Res adds high-quality audio to it.
     */
    fun isAllAccess(): Boolean = isUserSubscribed && isVideoAvailable

    /**
     * True only when the subscribed, video and high-quality flags are all set.
     */
    fun isAllAccessHiRes(): Boolean = isAllAccess() && isHighQuality

    /**
     * Null unless the plan is canceled at period end; in that case it is the raw end datestamp,
     * not seconds.
     */
    val canceledEndDatestamp: Long?
        get() = if (isCanceledAtPeriodEnd) endDatestamp else null

    /**
     * Datestamps are held in milliseconds; e.g. 1,500,999 ms gives 1,500 seconds, as the
     * conversion truncates.
     */
    val startDateSeconds
        get() = TimeUnit.MILLISECONDS.toSeconds(startDatestamp)

    /**
     * Despite its name, this is the end datestamp converted to seconds, not the raw value.
     */
    val endDatestampValue
        get() = TimeUnit.MILLISECONDS.toSeconds(endDatestamp)

    val isTrial
        get() = status == SubscriptionStatus.Trial

    /**
     * Field order here must match createFromParcel exactly; nullable strings are written as-is and
     * the enums by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(id)
        parcel.writeString(legacyId)
        parcel.writeLong(startDatestamp)
        parcel.writeLong(endDatestamp)
        // Booleans go out as 1 or 0 and are read back with any non-zero value meaning true.
        parcel.writeInt(if (isCanceledAtPeriodEnd) 1 else 0)
        parcel.writeInt(if (isUserSubscribed) 1 else 0)
        parcel.writeString(costPlanAccessList)
        parcel.writeInt(if (isHighQuality) 1 else 0)
        parcel.writeInt(if (isVideoAvailable) 1 else 0)
        parcel.writeString(gateway.name)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds the legacy-value builder and the CREATOR that the Parcelable mechanism looks up by
     * name.
     */
    companion object {
        /**
         * The subscription as the legacy (SharedPreferences) store held it: plan ids, trial dates
         * and flags. That store kept no quality or video flags, and isPaused / autoRenewing have
         * no column here.
         */
        operator fun invoke(
            userId: String,
            subscriptionPlanId: String?,
            extSubscriptionId: String?,
            trialStartDate: Long,
            trialEndDate: Long,
            cancelAtPeriodEnd: Boolean,
            isSubscriber: Boolean,
            subscriptionPlanIds: String?,
            isPaused: Boolean,
            autoRenewing: Boolean,
            gatewayType: Gateway,
            status: SubscriptionStatus,
        ) = Subscription(
            userId = userId, id = subscriptionPlanId, legacyId = extSubscriptionId,
            startDatestamp = trialStartDate, endDatestamp = trialEndDate,
            isCanceledAtPeriodEnd = cancelAtPeriodEnd, isUserSubscribed = isSubscriber,
            costPlanAccessList = subscriptionPlanIds, isHighQuality = false, isVideoAvailable = false,
            gateway = gatewayType, status = status,
        )

        /**
         * JvmField exposes CREATOR as a static Java field, which Parcelable requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subscription> {
            // Reads in writeToParcel's order; userId, gateway and status must be non-null, so a
            // missing value throws at the non-null assertion and an unknown enum name throws from
            // valueOf.
            override fun createFromParcel(parcel: Parcel) = Subscription(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Gateway.valueOf(parcel.readString()!!),
                SubscriptionStatus.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<Subscription>(size)
        }
    }
}
