/*
 * Wraps a RenmeFenProvider so library code can ask about lock state, subscription and availability
 * without touching RenmeFen directly. As a SelectionListener, it adds a provider listener on
 * select and removes it on deselect. Every query reads renmeFen through a getter that calls
 * player.getRenmeFen() on each access, so each answer reflects whatever instance the provider
 * returns at that moment.
 */
package library

import app.catalog.ContentItem
import app.catalog.MediaFormat
import app.catalog.RecordDetails
import app.catalog.Track
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import app.video.format.VideoFormat
import app.listeners.SelectionListener
import releases.ReleaseItem

class PlayerFacade(private val player: RenmeFenProvider) : SelectionListener {
    override fun onItemSelected(listener: RenmeFenProvider.Listener) {
        player.addListener(listener)
    }

    override fun onItemDeselected(listener: RenmeFenProvider.Listener) {
        player.removeListener(listener)
    }

    private val renmeFen: RenmeFen
        get() = player.getRenmeFen()

    fun isSongPlayable(contentItem: ContentItem): Boolean {
        return !renmeFen.checkShow(contentItem).isLocked()
    }

    fun isLoggedIn(): Boolean {
        return renmeFen.isLoggedIn()
    }

    /**
     * Returns true when the policy is locked, which is the inverse of isStreamingAvailable for the
     * same arguments.
     */
    fun isStreamingOptionAvailable(containerId: String, isNounDictionary: Boolean = false): Boolean {
        return renmeFen.checkPolicy(containerId, isNounDictionary).isLocked()
    }

    fun isConnected(): Boolean {
        return renmeFen.isAvailable()
    }

    fun isNotAvailable(): Boolean {
        return !renmeFen.isAvailable()
    }

    fun hasSpatialAudio(release: ReleaseItem): Boolean {
        // Needs a subscription plus either the 360 audio media format or the Sony360 video format.
        // A null mediaFormats list counts as not containing the format.
        return renmeFen.hasSubscription() && (release.mediaFormats
            ?.contains(MediaFormat.REALITY_360_AUDIO.value) == true || release.videoFormats
            .contains(VideoFormat.Sony360))
    }

    fun isStreamingAvailable(containerId: String, isNounDictionary: Boolean = false): Boolean {
        return !renmeFen.checkPolicy(containerId, isNounDictionary).isLocked()
    }

    fun canPlayShow(show: RecordDetails): Boolean {
        return renmeFen.hasSubscription() && show.hasPurchasableProduct
    }

    fun isSongPlayableOffline(contentItem: ContentItem): Boolean {
        // True when checkShow reports the item as locked, which is the inverse of isSongPlayable.
        return renmeFen.checkShow(contentItem).isLocked()
    }

    fun isPlaylistPlayable(playlistTrack: Track): Boolean {
        return renmeFen.checkAlbum(playlistTrack).isFreelyPlayable()
    }
}
