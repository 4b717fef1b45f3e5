/*
 * Two billing periods that travel in a Parcel by constant name and map to the analytics
 * subscription period.
 */
package billing.plan

import android.os.Parcel
import android.os.Parcelable
import app.analytics5.AnalyticsEvents2

enum class BillingCycle : Parcelable {
    Month,
    Year;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant name is written, so renaming a constant breaks reading parcels written
     * under the old name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class BillingCycleCreator: Parcelable.Creator<BillingCycle> {
        override fun createFromParcel(parcel: Parcel): BillingCycle {
            // A null string throws at !!, and a name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            return BillingCycle.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BillingCycle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = BillingCycleCreator()
    }

    fun getToAnalytics(): AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPeriod {
        return when (this) {
            Month -> AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPeriod.Monthly
            Year -> AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPeriod.Yearly
        }
    }
}
