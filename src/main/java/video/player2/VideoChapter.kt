package video.player2

import android.os.Parcelable
import com.github.vkay94.timebar.YouTubeChapter
import kotlinx.parcelize.Parcelize

/**
 * A chapter of a video: its title and the position, in milliseconds, at which it starts.
 */
@Parcelize
data class VideoChapter(
    override val title: String?,
    override val startTime: Long,
) : YouTubeChapter, Parcelable
