package video.player2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the video player plays: an on-demand video, a livestream (webcast) or the TV channel.
 */
sealed class VideoContentType : Parcelable {

    @Parcelize
    data object Video : VideoContentType()

    @Parcelize
    data object Webcast : VideoContentType()

    @Parcelize
    data object Empty : VideoContentType()
}
