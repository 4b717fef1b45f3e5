/*
 * Adds and removes a mini player fragment in a weakly held host activity in response to lifecycle,
 * playlist, playback state and error callbacks. Lifecycle callbacks set isStarted, which showing
 * requires, while the other callbacks choose between showing and hiding. Fragment transactions run
 * only while the activity exists and is at least CREATED. The suppressSave flag on the shared
 * PlaybackStateManager is set true after a fragment is added and false after one is removed, and a
 * later show is skipped while a tagged fragment exists and the flag is set.
 */
package app.playback.track

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.playback.callback.StateListener
import app.playback.queue2.PlaybackStateManager
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback3.isEmpty
import app.playback3.isLiveAudio
import app.playback3.isVideo
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.android.exoplayer2.Player.STATE_IDLE
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import net.bravatec.multiband.R
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException

class MiniPlayerVisibilityManager(
    private val miniPlayer: PlaybackStateManager,
    private val playerProvider: Player,
    private val hostRef: WeakReference<AppCompatActivity>
) : PlayerEventListener, StateListener {
    /**
     * True after onResume or onRelease and false after onPause; showMiniPlayer does nothing while
     * it is false.
     */
    private var isStarted = false

    private val host: AppCompatActivity?
        get() = hostRef.get()

    private val supportFragmentManager: FragmentManager?
        get() = host?.getSupportFragmentManager()

    /**
     * Hide the [MiniPlayerFragment] from the UI.
     */
    private fun hideMiniPlayer() {
        // Returns early when the activity is gone or below CREATED, so no transaction is attempted
        // and suppressSave is left unchanged.
        if (!isLifecycleCreated) return
        val frag = supportFragmentManager?.findFragmentByTag(MINI_PLAYER_FRAGMENT_TAG)

        // Only a mini player fragment found under the tag is removed; any other result returns
        // early and leaves suppressSave as it is.
        if (frag is MiniPlayerFragment) {
            supportFragmentManager?.beginTransaction()?.remove(frag)?.commit()
        } else return
        miniPlayer.suppressSave = false
    }

    private val isLifecycleCreated: Boolean
        get() = host?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) ?: false

    /**
     * Show the [MiniPlayerFragment] to the UI.
     * Only check whether the current item is empty if a check is needed.
     */
    private fun showMiniPlayer(needsQueueCheck: Boolean) {
        // Every condition must hold: started, lifecycle at least CREATED, a non-empty timeline
        // (checked only when needsQueueCheck is true), and not video. The video check runs even
        // when needsQueueCheck is false.
        if (isStarted && isLifecycleCreated && (!needsQueueCheck || !playerProvider.getCurrentTimeline().isEmpty()) && !playerProvider.getCurrentTimeline().isVideo()) {
            val currentFragment = supportFragmentManager?.findFragmentByTag(MINI_PLAYER_FRAGMENT_TAG)
            // An existing tagged fragment is kept only while the flag is set; if the flag is
            // false, a new instance replaces it.
            if (currentFragment != null && miniPlayer.suppressSave) {
                return
            }
            supportFragmentManager?.beginTransaction()
                ?.replace(
                    R.id.mini_playback_controls_fragment_container,
                    MiniPlayerFragment(),
                    MINI_PLAYER_FRAGMENT_TAG
                )
                ?.commit()

            // Set only after the commit call, which hideMiniPlayer later reverses.
            miniPlayer.suppressSave = true
        }
    }

    override fun onPlaylistSet(playlist: List<MediaItem>) {
        super.onPlaylistSet(playlist)
        if (playlist.isEmpty()) {
            hideMiniPlayer()
        } else {
            // Only the first item decides. If it is video, or its metadata is null, nothing is
            // shown or hidden.
            playlist.firstOrNull()?.mediaMetadata?.let { metadata ->
                val isVideo = metadata.isVideo()
                if (!isVideo) {
                    showMiniPlayer(true)
                }
            }
        }
    }

    override fun onPause() {
        isStarted = false

        hideMiniPlayer()
    }

    override fun onResume() {
        isStarted = true

        showMiniPlayer(true)
    }

    override fun onRelease() {
        // Unlike onResume, this shows without the empty-timeline check, so an empty timeline does
        // not block the mini player, though video still does.
        isStarted = true

        showMiniPlayer(false)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        val currentItem = playerProvider.getCurrentTimeline()

        // Ended live audio keeps the mini player; live audio is hidden on IDLE instead. Ended
        // non-live items hide it, and any other state, such as READY, shows it with the queue
        // check.
        if (playbackState == STATE_ENDED && currentItem.isLiveAudio()) {
            return
        }

        if (playbackState == STATE_ENDED) {
            hideMiniPlayer()
        } else if (playbackState == STATE_IDLE && currentItem.isLiveAudio()) {
            hideMiniPlayer()
        } else {
            showMiniPlayer(true)
        }
    }

    /**
     * HttpDataSourceException counts as transient unless it is caused by a malformed URL or is a
     * response code error. An SSL handshake failure counts unless it is caused by a certificate
     * exception.
     */
    private fun isTransientNetworkError(e: Throwable): Boolean {
        if (e is SocketTimeoutException || e is SocketException) return true
        if (e is HttpDataSourceException &&
            e.cause !is MalformedURLException &&
            e !is InvalidResponseCodeException) return true
        return e is UnknownHostException ||
                e is ConnectionShutdownException ||
                e is NoConnectivityException ||
                e is SSLHandshakeException && e.cause !is CertificateException
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)

        // A null error neither shows nor hides the mini player.
        error ?: return

        val exoError = (error as? ExoPlaybackException)

        // a source error caused by a network failure keeps the mini player;
        // a 403 response and every other error hide it
        if (exoError != null && exoError.type == ExoPlaybackException.TYPE_SOURCE) {
            val sourceExoError = exoError.sourceException

            // For example, a 404 response is an InvalidResponseCodeException, so it is not
            // transient and is hidden at the final call, just like 403.
            if (sourceExoError is InvalidResponseCodeException && sourceExoError.responseCode == 403) {
                hideMiniPlayer()
                return
            } else if (isTransientNetworkError(sourceExoError)) {
                return
            }
        }

        hideMiniPlayer()
    }

    companion object {
        /**
         * Both show and hide look the fragment up by this tag, so they must use the same value.
         */
        private const val MINI_PLAYER_FRAGMENT_TAG = "fragtag:mini_p"
    }
}
