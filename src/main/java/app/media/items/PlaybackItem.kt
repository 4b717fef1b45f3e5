package app.media.items

import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata

/**
 * A node of the car media tree. [getId] names it to the browse categories and the feature policy;
 * [mediaId] is the id the car hands back when the node is browsed or played.
 */
sealed class PlaybackItem(private val itemId: String, val title: String?) {

    fun getId(): String = itemId

    open fun mediaId(): String = itemId

    open val isCategory: Boolean get() = false

    open val isList: Boolean get() = false

    protected abstract val browsable: Boolean

    protected open fun MediaMetadata.Builder.putDetails(): MediaMetadata.Builder = this

    fun toMediaItem(): MediaItem = MediaItem.Builder()
        .setMetadata(
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_MEDIA_ID, mediaId())
                .putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, title)
                // -1 is media2's BROWSABLE_TYPE_NONE; 0 would mean mixed children.
                .putLong(MediaMetadata.METADATA_KEY_BROWSABLE, if (browsable) 1 else -1)
                .putLong(MediaMetadata.METADATA_KEY_PLAYABLE, if (browsable) 0 else 1)
                .putDetails()
                .build()
        ).build()
}

/** A browsable node whose children are loaded by its id. */
class BrowsableItem(id: String, title: String?, val iconUri: String? = null) : PlaybackItem(id, title) {
    override val browsable: Boolean get() = true

    override fun MediaMetadata.Builder.putDetails(): MediaMetadata.Builder =
        putString(MediaMetadata.METADATA_KEY_ART_URI, iconUri)
}

/** A message row (login required, offline, errors); its text is published as the session's error state. */
class PlayableItem(mediaId: String, title: String) : PlaybackItem(mediaId, title) {
    override val browsable: Boolean get() = false

    /** A row without text publishes nothing. */
    fun isHidden(): Boolean = title.isNullOrBlank()
}

/** A playable container; its media id is the encoded container key that play() decodes. */
open class MediaItem2(
    id: String,
    val subtitle: String?,
    title: String?,
    val imageUrl: String?,
    mediaId: String
) : PlaybackItem(id, title) {
    private val containerKey = mediaId

    override val browsable: Boolean get() = false

    override fun mediaId(): String = containerKey

    override fun MediaMetadata.Builder.putDetails(): MediaMetadata.Builder =
        putString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE, subtitle)
            .putString(MediaMetadata.METADATA_KEY_ART_URI, imageUrl)
}
