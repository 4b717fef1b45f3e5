/*
 * Defines the two kinds of learn-more screen, each pairing a title and a subtitle string resource,
 * and makes the enum parcelable so it can travel in fragment arguments. Writing stores only the
 * constant's name, and the creator resolves that name back with valueOf.
 */
package teldavia.learnmore

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import net.bravatec.multiband.R

enum class LearnMoreContentType(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int
) : Parcelable {
    INFO(
        titleResId = R.string.teldavia_learn_more_info_title,
        subtitleResId = R.string.teldavia_learn_more_info_subtitle
    ),
    UNAVAILABLE_CONTENT(
        titleResId = R.string.teldavia_learn_more_unavailable_title,
        subtitleResId = R.string.teldavia_learn_more_unavailable_subtitle
    );

    override fun describeContents(): Int = 0

    /**
     * Because only the name is written, reordering the constants leaves parcels readable, but
     * renaming one makes valueOf throw for parcels that were written earlier.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnMoreContentType> = ContentTypeCreator()
    }

    class ContentTypeCreator : Parcelable.Creator<LearnMoreContentType> {
        override fun createFromParcel(parcel: Parcel): LearnMoreContentType {
            return LearnMoreContentType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LearnMoreContentType?> {
            return arrayOfNulls(size)
        }
    }
}
