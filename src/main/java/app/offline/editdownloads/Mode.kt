/*
 * Lists the two kinds of download the edit screen works on and maps each one to its analytics
 * mode. A Mode is parcelled by its constant name, so writeToParcel and CREATOR must stay in step,
 * and renaming a constant changes what is written.
 */
package app.offline.editdownloads

import android.os.Parcel
import android.os.Parcelable
import app.analytics5.AnalyticsEvents2
import app.parcel2.BinaryTypeMarker

@BinaryTypeMarker
enum class Mode : Parcelable {
    Releases,
    Playlists;

    val toAnalytics : AnalyticsEvents2.EditDownloadsEvent.DownloadsMode
        get() {
            return when(this) {
                Releases -> AnalyticsEvents2.EditDownloadsEvent.DownloadsMode.Releases
                Playlists -> AnalyticsEvents2.EditDownloadsEvent.DownloadsMode.Playlists
            }
        }

    override fun describeContents(): Int {
        // Returns 0 because only a string is written, with no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Mode> {

            override fun createFromParcel(parcel: Parcel): Mode =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int) =
                arrayOfNulls<Mode>(size)
        }
    }
}
