/*
 * Shows or hides the mini player fragment for an activity held by weak reference. It reacts to
 * start and stop, to playback state, to queue and to error callbacks. Every path goes through
 * showMiniPlayer or hideMiniPlayer. Both do nothing unless the activity is at least CREATED, and
 * both keep the visible flag in MiniPlayerState in step with the fragment. Showing also needs the
 * started flag and metadata that neither disables nor hides the mini player.
 */
package net.bravatec.livephish.ui.playbackcontrols.mini

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.d1_2
import com.google.android.exoplayer2.upstream.HttpDataSource
import controls.StartStopListener
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import lifecycle.LifecycleAware
import media.isMiniPlayerDisabled
import media.isMiniPlayerHidden
import media.keepsContentOnEnd
import miniplayer.MiniPlayerFragment
import net.bravatec.multiband.R
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException
import playback.PlaybackController
import playback.PlaybackListener
import playerstate.MiniPlayerState

class MiniPlayerVisibilityManager(
    private val playerState: MiniPlayerState,
    private val player: PlaybackController,
    private val activityRef: WeakReference<AppCompatActivity>,
) : PlaybackListener, StartStopListener, LifecycleAware {

    /**
     * Set by onStart and cleared by onStop. This stops later playback callbacks from showing the
     * player while the activity is stopped.
     */
    private var started: Boolean = false

    private fun getActivity() = activityRef.get()

    private fun getFragmentManager() = getActivity()?.supportFragmentManager

    private fun hideMiniPlayer() {
        if (!isActivityCreated())
            return

        // The flag is updated only when the lookup for MINI_PLAYER_TAG yields a
        // MiniPlayerFragment. Otherwise the state is left as it was.
        val miniPlayer = getFragmentManager()?.s0(MINI_PLAYER_TAG) as? MiniPlayerFragment

        if (miniPlayer != null) {
            getFragmentManager()?.u()?.x(miniPlayer)?.n()
            playerState.setMiniPlayerVisible(false)
        }
    }

    private fun isActivityCreated(): Boolean {
        // Returns false once the activity has been collected.
        return getActivity()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) ?: false
    }

    private fun showMiniPlayer() {
        val shouldShow = started &&
                isActivityCreated() &&
                !isMiniPlayerDisabled(player.currentMetadata()) &&
                !isMiniPlayerHidden(player.currentMetadata())

        if (!shouldShow)
            return

        val fragment = getFragmentManager()?.s0(MINI_PLAYER_TAG)
        // A new fragment is added when none is found, or when the state says the player is hidden.
        // When a fragment exists and the state says visible, nothing happens.
        if (fragment == null || !playerState.isMiniPlayerVisible()) {
            getFragmentManager()?.u()?.z(
                R.id.mini_playback_controls_fragment_container,
                MiniPlayerFragment(),
                MINI_PLAYER_TAG
            )
                ?.n()

            playerState.setMiniPlayerVisible(true)
        }
    }

    override fun onStop() {
        started = false
        hideMiniPlayer()
    }

    override fun onStart() {
        started = true
        showMiniPlayer()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        val currentExoplayerMedaData = player.currentMetadata()

        // Cases: state 4 with keep-on-end content returns here. State 4 otherwise hides the
        // player. State 1 hides only for keep-on-end content. Every other state tries to show.
        if (playbackState == 4 && keepsContentOnEnd(currentExoplayerMedaData))
            return // Playback ended, but this content keeps the mini player

        if (playbackState == 4) {
            hideMiniPlayer()
        } else if (playbackState == 1 && keepsContentOnEnd(currentExoplayerMedaData)) {
            hideMiniPlayer()
        } else {
            showMiniPlayer()
        }
    }

    companion object {
        private const val MINI_PLAYER_TAG = "fragtag:mini_p"
    }

    override fun onQueueChanged(rawQueue: List<d1_2>) {
        super.onQueueChanged(rawQueue)
        // For a non-empty queue, the player is shown only when the first item's h is non-null and
        // not hidden. Otherwise the visibility is left unchanged.
        if (rawQueue.isEmpty()) {
            hideMiniPlayer()
        } else {
            val firstItem = rawQueue.firstOrNull()

            if (firstItem?.h?.let { !isMiniPlayerHidden(it) } == true)
                showMiniPlayer()
        }
    }

    // Only source errors caused by the network keep the mini player visible
    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)
        if (error == null) return

        // A source error whose InvalidResponseCodeException has k equal to 403 always hides the
        // player, even if it would otherwise count as network trouble.
        if (error is ExoPlaybackException &&
            error.X == ExoPlaybackException.TYPE_SOURCE &&
            (error.sourceException as? HttpDataSource.InvalidResponseCodeException)?.k == 403
        ) {
            hideMiniPlayer()
        } else if (
            error !is ExoPlaybackException ||
            error.X != ExoPlaybackException.TYPE_SOURCE ||
            !isNetworkException(error.sourceException)
        ) {
            hideMiniPlayer()
        }
    }

    /**
     * A HttpDataSourceException counts unless it wraps a MalformedURLException or is an
     * InvalidResponseCodeException. An SSL handshake failure counts unless its cause is a
     * CertificateException.
     */
    private fun isNetworkException(exception: Throwable): Boolean {
        if (exception is SocketTimeoutException || exception is SocketException)
            return true

        if (exception is HttpDataSource.HttpDataSourceException &&
            exception.cause !is MalformedURLException &&
            exception !is HttpDataSource.InvalidResponseCodeException
        )
            return true

        val cause = exception.cause
        // Volley errors are checked only as the direct cause. The remaining types are checked on
        // the exception itself.
        if (cause is VolleyError && (cause is NoConnectionError || cause is TimeoutError))
            return true

        return exception is UnknownHostException ||
                exception is ConnectionShutdownException ||
                exception is NoConnectivityException ||
                (exception is SSLHandshakeException && exception.cause !is CertificateException)
    }
}
