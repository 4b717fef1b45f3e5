/*
 * Answers playback, download and 360-audio questions by querying the settings provider. As a
 * SelectionListener, it also registers or unregisters provider listeners when selection changes.
 */
package app.home

import model.Artist
import app.catalog.ContentItem
import app.catalog.MediaFormat
import app.listeners.SelectionListener
import releases.ReleaseItem
import app.video.format.VideoFormat
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import renmefen.RenmeFenProvider.Listener
import net.bravatec.livephish.backend.apimodel.containers.Container

/**
 * Every check reads getRenmeFen() afresh, so results follow the provider's current policy.
 */
class SettingsGate(private val settings: RenmeFenProvider) :
    SelectionListener {
    /**
     * Selecting adds the listener to the provider and deselecting removes it, so each selection
     * needs a matching deselection to unregister.
     */
    override fun onItemSelected(item: Listener) {
        settings.addListener(item)
    }

    override fun onItemDeselected(item: Listener) {
        settings.removeListener(item)
    }

    private val playbackSettings: RenmeFen
        get() = settings.getRenmeFen()

    /**
     * isStreamAvailable and isAvailable both query checkPolicy with the id and differ only in the
     * predicate they return.
     */
    fun isStreamAvailable(id: String): Boolean {
        val t =
            playbackSettings.checkPolicy(id)
        return t.isFreelyPlayable()
    }

    fun canPlay(item: ContentItem): Boolean {
        return playbackSettings.checkShow(item).isLocked()
    }

    fun isSubscribed(): Boolean {
        return playbackSettings.isSubscribed()
    }

    val isDownloadEnabled: Boolean
        get() = playbackSettings.isDownloadEnabled()

    fun isAvailable(id: String): Boolean {
        val t =
            playbackSettings.checkPolicy(id)
        return t.isLocked()
    }

    fun hasSony360Audio(artist: Artist): Boolean {
        // The feature flag is checked first, so with it off the formats are never read. A null
        // mediaFormats counts as false but videoFormats is still checked; for example, null audio
        // formats plus Sony360 video gives true.
        return settings.getRenmeFen().isSony360Enabled() &&
                (artist.mediaFormats
                    ?.contains(MediaFormat.REALITY_360_AUDIO.value) ?: false || artist.videoFormats
                    .contains(VideoFormat.Sony360))
    }

    fun isSony360Album(container: Container): Boolean {
        return settings.getRenmeFen().isSony360Enabled() && container.isSony360
    }

    fun hasSony360Show(release: ReleaseItem): Boolean {
        return settings.getRenmeFen().isSony360Enabled() &&
                (release.mediaFormats
                    ?.contains(MediaFormat.REALITY_360_AUDIO.value) ?: false || release.videoFormats
                    .contains(VideoFormat.Sony360))
    }

    fun isCheckedOut(item: ContentItem): Boolean {
        return playbackSettings.checkShow(item).isFreelyPlayable()
    }
}
