/*
 * Carries the settings for opening the video player: what content it plays, where it was opened
 * from, and optional source, path, container and live event data. It writes these into a Parcel by
 * hand. writeToParcel and VideoPlayerConfigCreator must handle the fields in the same order and
 * with the same null markers.
 */
package video.player2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.catalog.LiveStreamEvent
import app.model.PlaybackSourceData
import app.navigation.path.PathData
import app.parcel2.BinaryTypeMarker
import video.player.ViewLocation

@BinaryTypeMarker
data class VideoPlayerConfig(
    val videoContentType: VideoContentType,
    val videoOrigin: ViewLocation?,
    val playbackSource: PlaybackSourceData? = null,
    val pathData: PathData? = null,
    val containerId: String? = null,
    val webcast: LiveStreamEvent? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.videoContentType, flags)
        // videoOrigin and pathData get a 0 or 1 presence int before their own data; the other
        // nullable fields rely on writeParcelable and writeString, which accept null.
        if (this.videoOrigin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.videoOrigin.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(this.playbackSource, flags)
        if (this.pathData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.pathData.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.containerId)
        parcel.writeParcelable(this.webcast, flags)
    }

    class VideoPlayerConfigCreator : Parcelable.Creator<VideoPlayerConfig> {
        override fun createFromParcel(parcel: Parcel): VideoPlayerConfig {
            // Reads the fields in exactly the write order; the first value is asserted non-null,
            // so a parcel holding a null content type throws here.
            return VideoPlayerConfig(
                parcel.readParcelable(VideoPlayerConfig::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcelableCreator<ViewLocation>().createFromParcel(parcel),
                parcel.readParcelable(VideoPlayerConfig::class.java.classLoader),
                if (parcel.readInt() == 0) null else PathData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readParcelable(VideoPlayerConfig::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VideoPlayerConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerConfig> = VideoPlayerConfigCreator()
    }
}
