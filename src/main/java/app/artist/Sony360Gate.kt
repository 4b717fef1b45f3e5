/*
 * Answers playback and feature questions by asking the policy session from the provider, and
 * forwards selection callbacks to the provider's listener list. Feature checks reduce a policy
 * result to a boolean, while the Sony 360 checks combine the session's restriction flag with
 * format flags on shows, artists and containers.
 */
package app.artist

import app.catalog.MediaFormat
import model.Artist
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import app.listeners.SelectionListener
import app.video.format.VideoFormat
import video.player2.Show
import net.bravatec.livephish.backend.apimodel.containers.Container
import policy.PolicyResult
import javax.inject.Inject

class Sony360Gate @Inject constructor(
    private val sessionProvider: RenmeFenProvider
) : SelectionListener {

    /**
     * Fetched from the provider on every access, so each check sees the current session rather
     * than a cached one.
     */
    private val session: RenmeFen
        get() = sessionProvider.getRenmeFen()

    override fun onItemSelected(listener: RenmeFenProvider.Listener) {
        sessionProvider.addListener(listener)
    }

    override fun onItemDeselected(listener: RenmeFenProvider.Listener) {
        sessionProvider.removeListener(listener)
    }

    fun isFeatureAvailable(feature: String, defaultValue: Boolean = false): Boolean =
        session.checkPolicy(feature, defaultValue).isFreelyPlayable()

    fun getStreamState(feature: String): PolicyResult<*> =
        session.checkPolicy(feature, false)

    fun isCached(): Boolean = session.isAvailable()

    fun isStreaming(): Boolean = session.isDownloadable()

    fun isBuffering(): Boolean = session.isBillable()

    fun isRestricted(): Boolean = session.isRestricted()

    /**
     * True when the policy result for the key is locked; navigateToSection uses this to show the
     * unavailable screen.
     */
    fun isStreamable(feature: String, defaultValue: Boolean = false): Boolean =
        session.checkPolicy(feature, defaultValue).isLocked()

    fun isUnrestricted(): Boolean = !session.isRestricted()

    fun canPlayInSony360Mode(show: Show): Boolean =
        isUnrestricted() && show.isSony360

    fun hasSony360Audio(artist: Artist): Boolean {
        if (session.isRestricted()) return false
        val features = artist.mediaFormats
        // A null format list counts as no 360 audio.
        val hasRealityAudio = features?.contains(MediaFormat.REALITY_360_AUDIO.value) ?: false
        // Video formats are only consulted when the feature list has no 360 audio entry
        return hasRealityAudio || artist.videoFormats.contains(VideoFormat.Sony360)
    }

    fun isSony360Container(container: Container): Boolean =
        isUnrestricted() && container.isSony360()
}
