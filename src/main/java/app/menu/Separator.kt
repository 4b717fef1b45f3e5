/*
 * Singleton PopupItem that starts a new divider group in the popup. Its parcel form is one int,
 * which is read and discarded on restore, so the same object always comes back.
 */
package app.menu

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.BinaryTypeMarker

@BinaryTypeMarker
object Separator : PopupItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Separator> = object : Parcelable.Creator<Separator> {
        override fun createFromParcel(parcel: Parcel): Separator {
            parcel.readInt()
            return Separator
        }

        override fun newArray(size: Int): Array<Separator?> = arrayOfNulls(size)
    }
}
