/*
 * Describes where playback was started from: a required page plus an optional section, release id
 * and artist id. It can travel both through Gson and through Android Parcels. writeToParcel and
 * PlaybackSourceDataCreator must write and read the four strings in the same order, or the fields
 * will be swapped.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlaybackSourceData(
    @SerializedName("page") var page:String,
    @SerializedName("section") var section: String? = null,
    @SerializedName("releaseId") var releaseId: String? = null,
    @SerializedName("artistId") var artistId: String? = null
) : Parcelable {
     /**
      * Returns 0 because the contents hold no file descriptors.
      */
     override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(page)
        dest.writeString(section)
        dest.writeString(releaseId)
        dest.writeString(artistId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackSourceData> = PlaybackSourceDataCreator()
    }

    class PlaybackSourceDataCreator : Parcelable.Creator<PlaybackSourceData> {
        /**
         * Reads the fields in the order writeToParcel wrote them. page is asserted non-null, so a
         * parcel whose first string is null throws a NullPointerException.
         */
        override fun createFromParcel(source: Parcel): PlaybackSourceData {
            return PlaybackSourceData(
                page = source.readString()!!,
                section = source.readString(),
                releaseId = source.readString(),
                artistId = source.readString()
            )
        }

        override fun newArray(size: Int): Array<PlaybackSourceData?> {
            return arrayOfNulls(size)
        }
    }
}
