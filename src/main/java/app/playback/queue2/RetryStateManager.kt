package app.playback.queue2

import app.cast.session.CastSessionManager
import logging.Logger
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback3.ConcurrencyHelper
import tracking.AudioTracker
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import android.annotation.SuppressLint
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.utils.NoConnectivityException
import okhttp3.internal.http2.ConnectionShutdownException

/**
 * Tracks network-related playback errors.
 *
 * When the player fails with a network error, a retry state is entered; if it is not
 * cleared within [GRACE_PERIOD_MILLIS], the player is paused.
 *
 * When connectivity is restored within the grace period after such an error, playback
 * is prepared and resumed, unless a cast connection is being set up.
 */
class RetryStateManager(
    private val player: Player,
    private val castManager: CastSessionManager,
    private val dispatcher: ConcurrencyHelper,
    private val playerListenerHub: ConnectivityMonitor,
    private val scope: CoroutineScope,
) : PlayerEventListener,
    AudioTracker {
    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms, five minutes.
         */
        private const val GRACE_PERIOD_MILLIS = 5 * 60 * 1000L
    }

    fun interface RetryStateListener {
        fun onRetryStateChanged(isRetrying: Boolean)
    }

    private val retryListeners: MutableSet<RetryStateListener> = mutableSetOf()
    private var retryJob: Job? = null
    private var lastErrorTime: Long? = null
    private var retrying = false
    private var intendsToPlay = false

    override fun start() {
        player.addListener(this)
        playerListenerHub.addListener(listener)
    }

    override fun release() {
        player.removeListener(this)
        playerListenerHub.removeListener(listener)
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        intendsToPlay = playWhenReady
        if (playWhenReady) return
        // Playback was paused: forget the last network error and stop any pending retry
        lastErrorTime = null
        cancelRetry()
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)
        // Errors are ignored entirely unless playback is meant to play, so lastErrorTime and any
        // pending retry stay as they were.
        if (!intendsToPlay) return
        // Remember when the last network error happened; any other error clears it
        val isNetworkError = isNetworkError(error)
        // A non-network error clears lastErrorTime, so a later reconnect will not resume playback.
        lastErrorTime =
            if (isNetworkError) {
                System.currentTimeMillis()
            } else {
                null
            }

        if (error == null) {
            // The error was cleared; cancel any outstanding retry
            if (retryJob != null) {
                Logger.ErrorReporter.debug("Error reset, cancelling pending retry")
            }
            cancelRetry()
        }
        if (isNetworkError) {
            Logger.ErrorReporter.warning(
                t = NoConnectivityException(),
                message = "Encountered network error, scheduling retry",
            )
            startRetry()
        }
    }

    /**
     * Backed by a set, so adding the same listener twice has no effect.
     */
    fun addRetryListener(listener: RetryStateListener) = retryListeners.add(listener)

    fun isRetrying() = retrying

    fun removeRetryListener(listener: RetryStateListener) = retryListeners.remove(listener)

    /**
     * The same instance must be passed to addListener and removeListener, so it is held in a
     * property.
     */
    private val listener =
        object : ConnectivityListener {
            @SuppressLint("DiscouragedApi")
            override fun onAvailable() {
                val lastError = player.getPlayerError()
                // Only resume if a recent network error interrupted playback that was meant to play
                val last = lastErrorTime
                // The bound is inclusive: with an error at time t, a reconnect at t + 300000 ms
                // still counts.
                val inGracePeriod =
                    last != null &&
                        System.currentTimeMillis() - last <= GRACE_PERIOD_MILLIS
                // This checks the player's current error, not the one that set lastErrorTime; both
                // must be network errors to resume.
                val wasInterruptedByNetworkLoss = isNetworkError(lastError)
                val isPlayerPlaying = intendsToPlay
                val isConnectingToCast = castManager.isConnected
                val shouldResumeStream =
                    wasInterruptedByNetworkLoss &&
                        inGracePeriod &&
                        isPlayerPlaying &&
                        !isConnectingToCast
                val details =
                    "Connection restored, resuming: $shouldResumeStream, " +
                        "grace period: $inGracePeriod, " +
                        "had network error: $wasInterruptedByNetworkLoss, " +
                        "play when ready: $isPlayerPlaying, " +
                        "is connecting to cast: $isConnectingToCast"
                if (wasInterruptedByNetworkLoss) {
                    Logger.ErrorReporter.info(details)
                }
                if (shouldResumeStream) {
                    // The player is prepared immediately, while play() is handed to the dispatcher
                    // instead of being called directly.
                    player.prepare()
                    dispatcher.registerCallback {
                        player.play()
                    }
                }
            }
        }

    private fun cancelRetry() {
        retryJob?.cancel()
        retryJob = null
        retrying = false
        // Listeners get false on every cancel, even when no retry was active, since every pause
        // calls this.
        retryListeners.forEach { listener ->
            listener.onRetryStateChanged(false)
        }
    }

    private fun startRetry() {
        retrying = true
        retryListeners.forEach { it.onRetryStateChanged(true) }
        // Each new network error replaces the pending job, restarting the full five-minute
        // countdown; listeners are told true again on every error.
        retryJob?.cancel()
        retryJob =
            scope.launch {
                delay(GRACE_PERIOD_MILLIS)
                Logger.ErrorReporter.info("Retry timeout, pausing player")
                // The pause is switched to the main dispatcher rather than run on whatever
                // dispatcher the scope uses.
                withContext(Dispatchers.Main) { player.pause() }
                // This cancels the running job itself, but no suspension follows, so listeners are
                // still notified.
                cancelRetry()
            }
    }

    /**
     * Determines if a player error is a source error caused by a connectivity problem.
     */
    private fun isNetworkError(error: PlaybackException?): Boolean =
        error is ExoPlaybackException &&
            error.type == ExoPlaybackException.TYPE_SOURCE &&
            isNetworkFailure(error.sourceException)

    private fun isNetworkFailure(throwable: Throwable): Boolean =
        when (throwable) {
            is SocketTimeoutException,
            is SocketException,
            -> true

            is HttpDataSource.HttpDataSourceException -> {
                // The cause check runs first, so a malformed URL is rejected even when wrapped in
                // any HttpDataSourceException subtype.
                when {
                    // Invalid url
                    throwable.cause is MalformedURLException -> {
                        false
                    }
                    // An HTTP error status from the server is not a connectivity problem
                    throwable is HttpDataSource.InvalidResponseCodeException -> {
                        false
                    }
                    else -> {
                        // Any other data source failure, such as a dropped read, counts as
                        // connectivity.
                        true
                    }
                }
            }

            is UnknownHostException,
            is ConnectionShutdownException,
            is NoConnectivityException,
            -> {
                true
            }

            is SSLHandshakeException -> {
                // Handshake failures count as network errors unless caused by a certificate problem
                throwable.cause !is CertificateException
            }

            else -> false
        }
}
