/*
 * Holds a downloadable catalog item (id, name, image, size, running time, offline and download
 * state) and presents it as an ExtendedMediaItem by mapping its own fields onto that interface's
 * properties. It is also Parcelable. writeToParcel writes the ten constructor values in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two lists must
 * always change together.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import app.media.metadata.ExtendedMediaItem
import app.parcel2.BinaryTypeMarker
import java.util.Date

@BinaryTypeMarker
open class DownloadableMedia (
    override val id: String,
    val name: String,
    val imageLink: String,
    var size: Int,
    val totalRunningTime: Int,
    var isOffline: Boolean,
    val createDate: String?,
    var hasDownloadError: Boolean = false,
    var isHasLoadedTracks: Boolean = false,
    var downloadProgress: Int = 0
) : ExtendedMediaItem, Parcelable {

    override val title: String?
        get() = name

    override val imageUrl: String
        get() = imageLink

    override val duration: Int
        get() = totalRunningTime
    /**
     * position reports the size field, not a playback offset.
     */
    override val position: Int
        get() = size
    override val artistName: String?
        get() = null
    override val itemUrl: String?
        get() = null
    override val date: Date?
        get() = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0. createDate is the only string here that may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeString(this.imageLink)
        dest.writeInt(this.size)
        dest.writeInt(this.totalRunningTime)
        dest.writeInt(if (this.isOffline) 1 else 0)
        dest.writeString(this.createDate)
        dest.writeInt(if (this.hasDownloadError) 1 else 0)
        dest.writeInt(if (this.isHasLoadedTracks) 1 else 0)
        dest.writeInt(this.downloadProgress)
    }

    companion object CREATOR : Parcelable.Creator<DownloadableMedia> {

        override fun createFromParcel(parcel: Parcel): DownloadableMedia {
            // The !! on id, name and imageLink throws if a null was written for any of them, while
            // createDate may come back null. Any nonzero int reads back as true. The result is
            // always a plain DownloadableMedia, whatever subclass was written.
            var playlistItem = DownloadableMedia (
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    imageLink = parcel.readString()!!,
                    size = parcel.readInt(),
                    totalRunningTime = parcel.readInt(),
                    isOffline = parcel.readInt() != 0,
                    createDate = parcel.readString(),
                    hasDownloadError = parcel.readInt() != 0,
                    isHasLoadedTracks = parcel.readInt() != 0,
                    downloadProgress = parcel.readInt()
            )
            return playlistItem
        }

        override fun newArray(size: Int): Array<DownloadableMedia?> {
            return arrayOfNulls(size)
        }
    }

}
