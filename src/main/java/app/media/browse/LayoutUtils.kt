package app.media.browse

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata
import androidx.media2.session.LibraryResult
import androidx.media2.session.MediaLibraryService
import androidx.media2.session.MediaSession
import app.media.items.PlayableItem
import app.media.items.PlaybackItem

object LayoutUtils {

    const val ROOT_ID = "root"
    const val SERVICE_INTERFACE = "androidx.media2.session.MediaLibraryService"

    /**
     * Browsable and playable children get the same hint value in each bundle, so both kinds share
     * one style.
     */
    fun getListStyleHints(): Bundle = bundleOf(
        "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT" to 1,
        "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT" to 1
    )

    fun getGridStyleHints(): Bundle = bundleOf(
        "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT" to 2,
        "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT" to 2
    )

    fun getCategoryStyleHints(): Bundle = bundleOf(
        "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT" to 3,
        "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT" to 3
    )

    /**
     * A fresh item is built on every call; nothing is cached.
     */
    private fun rootItem() = MediaItem.Builder()
        .setMetadata(
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_MEDIA_ID, ROOT_ID)
                // The root is browsable but not playable.
                .putLong(MediaMetadata.METADATA_KEY_BROWSABLE, 1)
                .putLong(MediaMetadata.METADATA_KEY_PLAYABLE, 0)
                .build()
        ).build()

    /**
     * Returns the library root for Android Auto and an empty result for any other controller.
     *
     * @param browser browser information.
     * @param params library params.
     *
     * @return the library result.
     */
    @SuppressLint("RestrictedApi")
    fun onGetLibraryRoot(
        browser: MediaSession.ControllerInfo,
        params: MediaLibraryService.LibraryParams?
    ): LibraryResult {
        // Package names must match exactly. Any other controller still gets RESULT_SUCCESS, but
        // with an empty list rather than an error.
        return if (browser.getPackageName() == "com.google.android.projection.gearhead") {
            LibraryResult(LibraryResult.RESULT_SUCCESS, rootItem(), params)
        } else {
            LibraryResult(LibraryResult.RESULT_SUCCESS, emptyList<MediaItem>(), params)
        }
    }

    /**
     * Publishes an error playback state whose message is the item's title.
     */
    @SuppressLint("RestrictedApi")
    fun applyPlaybackState(item: PlayableItem, session: MediaSession, error: Int = PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR) {
        // Position and playback speed are both 0, since the error state carries no progress.
        val state = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_ERROR, 0, 0f)
            .setErrorMessage(error, item.title)
            .build()
        // Published through the compat session, so legacy controllers also receive this state.
        session.sessionCompat.setPlaybackState(state)
    }

    /**
     * Builds the children result from the items, using the given hints as the library params.
     */
    @SuppressLint("RestrictedApi")
    fun buildChildrenResult(items: List<PlaybackItem>, rootHints: Bundle, session: MediaLibraryService.MediaLibrarySession): LibraryResult {
        // Publish the first non-hidden playable item as the session state
        items.filterIsInstance<PlayableItem>().filterNot {
            it.isHidden()
        }.firstOrNull()?.let {
            // If there is no visible playable item, nothing is published and the previous session
            // state stays.
            applyPlaybackState(it, session)
        }
        // The caller's hints become the extras of the returned params, so the controller sees the
        // chosen content style.
        val libraryParams = MediaLibraryService.LibraryParams.Builder()
            .setExtras(rootHints)
            .build()
        // Every item is mapped, hidden ones included, and input order is kept.
        val mediaItems = items.map { it.toMediaItem() }
        return LibraryResult(LibraryResult.RESULT_SUCCESS, mediaItems, libraryParams)
    }
}
