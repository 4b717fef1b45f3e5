/*
 * Three subscription levels, each carrying a serviceLevel string and mapping to an analytics level
 * and a SubscriptionTier. Parcels store the constant name, not serviceLevel.
 */
package billing.plan

import android.os.Parcel
import android.os.Parcelable
import app.analytics5.AnalyticsEvents2
import app.billing4.SubscriptionTier

enum class ServiceLevel(val serviceLevel: String) : Parcelable {
    /**
     * serviceLevel differs from the name here. Premium carries "Standard" but parcels as
     * "Premium", and valueOf("Standard") would throw.
     */
    Premium("Standard"),
    AllAccess("AllAccess"),
    AllAccessHiRes("HighQuality");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class ServiceLevelCreator: Parcelable.Creator<ServiceLevel> {
        override fun createFromParcel(parcel: Parcel): ServiceLevel {
            // Expects the constant name written by writeToParcel. Null throws at !!, and an
            // unknown name throws IllegalArgumentException.
            return ServiceLevel.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ServiceLevel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ServiceLevelCreator()
    }

    /**
     * Both mappings are when expressions over the enum, so adding a constant fails compilation
     * until each mapping gains a branch.
     */
    val toAnalytics: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionLevel get() {
        return when (this) {
            Premium -> AnalyticsEvents2.SubscriptionPageEvent.SubscriptionLevel.Standard
            AllAccess -> AnalyticsEvents2.SubscriptionPageEvent.SubscriptionLevel.AllAccess
            AllAccessHiRes -> AnalyticsEvents2.SubscriptionPageEvent.SubscriptionLevel.AllAccessHiRes
        }
    }

    val toTier: SubscriptionTier get() {
        return when (this) {
            Premium -> SubscriptionTier.Premium
            AllAccess -> SubscriptionTier.AllAccess
            AllAccessHiRes -> SubscriptionTier.AllAccessHiRes
        }
    }
}
