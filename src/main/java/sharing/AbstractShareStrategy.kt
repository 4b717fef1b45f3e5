/*
 * Exposes a MediaItem2 through the Shareable properties, passing artist, duration, image and title
 * straight through and formatting the date. Subclasses call resolveShareTitle to label the source
 * of a share.
 */
package sharing

import android.content.Context
import app.media.metadata.MediaItem2
import app.util5.DateFormatter
import app.util5.getAppName

abstract class AbstractShareStrategy(
    protected val context: Context,
    private val info: MediaItem2,
    private val options: ShareResultListener?
) : Shareable {


    // Falls back to the app name when no non-empty share source is configured
    protected fun resolveShareTitle(): String {
        return options?.getShareSource()?.takeIf(String::isNotEmpty)
            ?: getAppName(context)
    }

    override val artistName: String?
        get() = info.artistName

    /**
     * DateFormatter runs on every read, because the result is not cached.
     */
    override val date: String
        get() = DateFormatter.format(info.date)

    override val duration: Int
        get() = info.duration

    override val imageUrl: String?
        get() = info.imageUrl

    override val title: String?
        get() = info.title
}
