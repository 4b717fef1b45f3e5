/*
 * A single-constant enum that travels in a Parcel as its name. The creator reads that name back
 * with valueOf, so any other string throws, and so does null.
 */
package billing.plan

import android.os.Parcel
import android.os.Parcelable

enum class ExclusiveOffer : Parcelable {
    Exclusive;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class ExclusiveOfferCreator: Parcelable.Creator<ExclusiveOffer> {
        override fun createFromParcel(parcel: Parcel): ExclusiveOffer {
            return ExclusiveOffer.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExclusiveOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ExclusiveOfferCreator()
    }
}
