/*
 * Bridges the Cast framework's SessionManager callbacks to the app's CastSessionListener set and
 * answers state queries through CastPlayerClient's cast context. The SessionManager is looked up
 * afresh on each access, so session calls are skipped while there is no cast context.
 * resumeActiveSession registers this object with the framework and, if a session already exists,
 * replays the resume path; stopListening unregisters it. Starts and resumes notify
 * onSessionActive, while ending, ended and suspended sessions go through onNetworkStateChanged,
 * which fires onNetworkReconnected only when readyCheck reports ready. A failed resume tells
 * playbackListener that playback stopped.
 */
package app.cast.session

import castutil.MediaInfoHolder
import app.cast.restore.CastRestoreManager
import app.cast3.CastPlayerClient
import app.playback.util.ReadyCheck
import app.playback2.CompositePlaybackListener
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import org.json.JSONObject
import timber.log.Timber

class DefaultCastSessionManager(
    private val restoreManager: CastRestoreManager,
    private val castPlayerClient: CastPlayerClient,
    private val readyCheck: ReadyCheck,
    private val mediaInfoHolder: MediaInfoHolder,
    private val playbackListener: CompositePlaybackListener
) : CastSessionManager, SessionManagerListener<CastSession> {

    /**
     * Read again on every access rather than cached, so it is null whenever the player client has
     * no cast context, and every call made through it is then skipped.
     */
    private val castSession: SessionManager?
        get() = castPlayerClient.getCastContext()?.sessionManager

    /**
     * mutableSetOf keeps insertion order, so listeners are notified in the order they were added;
     * adding one twice registers it once, and removing an unknown one does nothing.
     */
    private val listeners = mutableSetOf<CastSessionListener>()

    /**
     * True while connected or still connecting; with no cast context the state is null, which is
     * not in the set, so the result is false.
     */
    override val isConnected: Boolean
        get() = setOf(
            CastState.CONNECTED,
            CastState.CONNECTING,
        ).contains(
            castPlayerClient.getCastContext()?.castState
        )

    /**
     * The receiver's custom data (its platform id): locally held media info wins over what the
     * remote client reports, and the result is null when neither has any.
     */
    override val sessionInfo: JSONObject?
        get() = mediaInfoHolder.mediaInfo?.customData
            ?: castPlayerClient.getRemoteMediaClient()?.mediaStatus?.customData

    override val isCastAvailable: Boolean
        get() = castPlayerClient.isCastEnabled()

    /**
     * Elvis binds tighter than &&, so this is true only when cast is enabled and the current
     * device reports the multizone group capability; any null along the chain gives false.
     */
    override val hasVolumeControl: Boolean
        get() = isCastAvailable && castSession?.currentCastSession?.castDevice
            ?.hasCapability(CastDevice.CAPABILITY_MULTIZONE_GROUP) ?: false

    override fun setMuted(isMuted: Boolean) {
        castSession?.endCurrentSession(isMuted)
    }

    override fun addListener(listener: CastSessionListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: CastSessionListener) {
        listeners.remove(listener)
    }

    override fun onSessionStarting(session: CastSession) {
        listeners.forEach { it.onSessionStarting() }
        Timber.tag("Playback2Tag").e("Cast session starting")
    }

    /**
     * A fresh start and a resume both map to onSessionActive, so listeners cannot tell the two
     * apart.
     */
    override fun onSessionStarted(session: CastSession, sessionId: String) {
        listeners.forEach { it.onSessionActive() }
        Timber.tag("Playback2Tag").e("Cast session started")
    }

    /**
     * Start failures are only logged, so listeners may have received onSessionStarting with no
     * onSessionActive following it.
     */
    override fun onSessionStartFailed(session: CastSession, error: Int) {
        Timber.tag("Playback2Tag").e("Cast session start failed: ${CastStatusCodes.getStatusCodeString(error)}")
    }

    /**
     * Ending, ended and suspended sessions all share onNetworkStateChanged and differ only in the
     * logged status.
     */
    override fun onSessionEnding(session: CastSession) {
        onNetworkStateChanged("Cast session ending")
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        onNetworkStateChanged("Cast session ended: ${CastStatusCodes.getStatusCodeString(error)}")
    }

    /**
     * Resuming is only logged; listeners are notified once onSessionResumed arrives.
     */
    override fun onSessionResuming(session: CastSession, sessionId: String) {
        Timber.tag("Playback2Tag").e("Cast session resuming")
    }

    /**
     * Listeners are marked active before restoreManager.restore() runs; resumeActiveSession also
     * reaches this method, passing wasSuspended = false.
     */
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        listeners.forEach { it.onSessionActive() }
        restoreManager.restore()
        Timber.tag("Playback2Tag").e("Cast session resumed, was suspended: $wasSuspended")
    }

    /**
     * A failed resume reports playback stopped to the composite listener instead of notifying the
     * session listeners.
     */
    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        Timber.tag("Playback2Tag").e("Cast session failed to resume: ${CastStatusCodes.getStatusCodeString(error)}")
        playbackListener.notifyPlaybackStopped()
    }

    override fun onSessionSuspended(session: CastSession, error: Int) {
        onNetworkStateChanged("Cast session suspended: ${CastStatusCodes.getStatusCodeString(error)}")
    }

    /**
     * Yields null when there is no cast context; otherwise it unregisters the object that
     * resumeActiveSession registered.
     */
    fun stopListening() = castSession
        ?.removeSessionManagerListener(this, CastSession::class.java)

    /**
     * Registration comes first so that later framework callbacks reach this object; a session that
     * already exists at that point produces no framework event and is handled by hand below.
     */
    fun resumeActiveSession() {
        castSession
            ?.addSessionManagerListener(this, CastSession::class.java)
        castSession
            ?.currentCastSession
            ?.let {
                Timber.tag("Playback2Tag").e("Active session found: ${it.castDevice?.friendlyName}")
                // Calls the resume handler directly, so listeners get onSessionActive and
                // restoreManager.restore() runs even though the framework sent no resume event.
                onSessionResumed(it, false)
            }
    }

    /**
     * Logs the status and the readiness first, then notifies only when ready; for example, a
     * suspension while readyCheck.isReady is false produces two log lines and no callback.
     */
    private fun onNetworkStateChanged(status: String) {
        val isConnected = readyCheck.isReady
        Timber.tag("Playback2Tag").e(status)
        Timber.tag("Playback2Tag").e("Network connected: $isConnected")
        if (!isConnected) {
            return
        }
        listeners.forEach { it.onNetworkReconnected() }
    }
}
