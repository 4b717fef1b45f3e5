/*
 * A Parcelable holder for one integer position, written to and read from a Parcel as a single int.
 */
package app.endless

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.BinaryTypeMarker

@BinaryTypeMarker
data class EndlessAdapterState(
    val position: Int
) : Parcelable {
    class StateCreator : Parcelable.Creator<EndlessAdapterState> {
        /**
         * Reads must mirror writeToParcel: one int, in the same order.
         */
        override fun createFromParcel(parcel: Parcel): EndlessAdapterState {
            return EndlessAdapterState(parcel.readInt())
        }

        override fun newArray(size: Int): Array<EndlessAdapterState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndlessAdapterState> = StateCreator()
    }
}
