/*
 * Carries six required strings between Android components by writing them to a Parcel and
 * rebuilding them in the same order through CREATOR, which the platform looks up by that field
 * name.
 */
package app.reviews.params

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.BinaryTypeMarker

@BinaryTypeMarker
data class ReviewsParams(
    val id: String,
    val artistName: String,
    val artistId: String,
    val showName: String,
    val imageUrl: String,
    val info: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match the argument order in createFromParcel, because reordering
     * either side silently swaps values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(artistName)
        parcel.writeString(artistId)
        parcel.writeString(showName)
        parcel.writeString(imageUrl)
        parcel.writeString(info)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsParams> = ReviewsParamsCreator()
    }

    class ReviewsParamsCreator : Parcelable.Creator<ReviewsParams> {

        /**
         * Each read is asserted non-null, so a parcel holding a null string throws instead of
         * producing an object.
         */
        override fun createFromParcel(parcel: Parcel): ReviewsParams {
            return ReviewsParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReviewsParams?> = arrayOfNulls(size)
    }
}
