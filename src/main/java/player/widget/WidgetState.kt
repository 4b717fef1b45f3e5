/*
 * Describes what the playback widget shows: either an Active item with its texts, artwork URL and
 * control flags, or an Idle logo. Both cases are made Parcelable by hand. Each writeToParcel and
 * its CREATOR must list fields in the same order and types, because the parcel carries no field
 * names.
 */
package player.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * Sealed, so the when over its subclasses in DefaultPlaybackWidgetUpdater is exhaustive without an
 * else branch.
 */
sealed class WidgetState : Parcelable {

    /**
     * The player has an item to display on the widget.
     */
    data class Active(
        @DrawableRes val logoIconResId: Int,
        val title: String,
        val subtitle: String,
        val imageUrl: String,
        val hasPrevious: Boolean,
        val hasNext: Boolean,
        val isPlaying: Boolean,
        val isLiveStream: Boolean,
        val isRadio: Boolean
    ) : WidgetState() {


        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes nine values in constructor order, and createFromParcel reads them back by
         * position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(logoIconResId)
            dest.writeString(title)
            dest.writeString(subtitle)
            dest.writeString(imageUrl)
            // Booleans travel as ints: true writes 1, and reading maps any non-zero value back to
            // true.
            dest.writeInt(if (hasPrevious) 1 else 0)
            dest.writeInt(if (hasNext) 1 else 0)
            dest.writeInt(if (isPlaying) 1 else 0)
            dest.writeInt(if (isLiveStream) 1 else 0)
            dest.writeInt(if (isRadio) 1 else 0)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the platform looks for it
             * when unparcelling.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Active> {
                override fun createFromParcel(parcel: Parcel): Active {
                    // The non-null asserts hold because writeToParcel always writes the three
                    // non-null String fields; a parcel holding a null string in those slots throws
                    // here.
                    return Active(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                // Used by the platform to build typed arrays; every slot starts null.
                override fun newArray(size: Int): Array<Active?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /** Nothing is playing. The widget shows the passed in idle logo. */
    data class Idle(@DrawableRes val logoIconResId: Int): WidgetState() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the logo id, which the Idle CREATOR reads back with its single readInt.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(logoIconResId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Idle> {
                override fun createFromParcel(parcel: Parcel): Idle {
                    return Idle(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Idle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
