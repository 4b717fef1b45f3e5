/*
 * Carries one integer, the expanded offset for the modal bottom sheet, through fragment arguments
 * as a Parcelable. writeToParcel and CREATOR must stay in step: one int is written and one int is
 * read back.
 */
package app.ui.sheet

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.BinaryTypeMarker

@BinaryTypeMarker
data class ModalConfig(
    val expandedOffset: Int = 0,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ModalConfig> = object : Parcelable.Creator<ModalConfig> {
            // Rebuilds the config from the single int that writeToParcel wrote, so adding a field
            // means changing both sides in the same order.
            override fun createFromParcel(parcel: Parcel): ModalConfig {
                return ModalConfig(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ModalConfig?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * One shared instance with offset 0, which newInstance uses when no config is passed.
         */
        private val DEFAULT = ModalConfig()

        val default: ModalConfig
            get() = DEFAULT
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(expandedOffset)
    }
}
