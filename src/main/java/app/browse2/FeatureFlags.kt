/*
 * Answers access and playback questions by reading a RenmeFen from the injected provider, and
 * passes listeners through to that provider. The settings getter asks the provider again on every
 * access, so each answer reflects whatever RenmeFen it returns at that moment, not a cached copy.
 */
package app.browse2

import app.catalog.MediaFormat
import app.listeners.SelectionListener
import app.video.format.VideoFormat
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import javax.inject.Inject
import releases.ReleaseItem
import video.player2.Show

class FeatureFlags @Inject constructor(
    private val provider: RenmeFenProvider
): SelectionListener {
    private val settings: RenmeFen
        get() = provider.getRenmeFen()

    fun isAvailable(featureTag: String): Boolean {
        return settings.checkPolicy(featureTag).isFreelyPlayable()
    }

    val isSubscribed: Boolean
        get() = settings.isSubscribed()

    fun isPlayable(featureTag: String): Boolean {
        return settings.checkPolicy(featureTag).isLocked()
    }

    val isFreeUser: Boolean
        get() = !settings.hasFullAccess()

    val isTrialActive: Boolean
        get() = settings.isTrial()
    fun canPlayVideo(show: Show): Boolean {
        return !settings.hasFullAccess() && show.isFree
    }
    /**
     * Needs 360 audio support plus a match in either list; a null mediaFormats counts as no match,
     * so then only videoFormats can qualify.
     */
    fun isSony360Audio(release: ReleaseItem): Boolean {
        val supportsAudio360 = settings.supportsAudio360()
        // Formats are only inspected when 360 audio is supported
        return supportsAudio360 && ((release.mediaFormats
            ?.contains(MediaFormat.REALITY_360_AUDIO.value) ?: false) || release.videoFormats.contains(VideoFormat.Sony360))
    }
    val isAutoplayEnabled: Boolean
        get() = settings.isAutoplayEnabled()

    val isMuted: Boolean
        get() = settings.isMuted()

    /**
     * A listener added here stays registered with the provider until onItemDeselected removes it.
     */
    override fun onItemSelected(listener: RenmeFenProvider.Listener) {
        provider.addListener(listener)
    }

    override fun onItemDeselected(listener: RenmeFenProvider.Listener) {
        provider.removeListener(listener)
    }
}
