package video.player2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The chapters of a video, carried in its media metadata extras.
 */
@Parcelize
data class ChapterContainer(val chapters: List<VideoChapter>) : Parcelable
