/*
 * Limits playback to one session by getting a session token from the token service and watching
 * the matching Firestore document. startPlayback activates the handle and starts a token request,
 * unless a snapshot listener or a running request already exists. A non-empty token is stored and
 * its document is watched; an empty token turns concurrency off and dismisses the active handle.
 * When the document is deleted on the server, the active handle is dismissed with a dialog, the
 * listener is told playback is not allowed, and release tears everything down.
 */
package playback2

import android.content.Context
import api.playback.PlaybackTokenRequestBody
import api.playback.PlaybackTokenResponse
import app.util5.CoroutineScopes
import net.bravatec.multiband.R
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import metadata.Titled
import retrofit2.Response
import app.playback6.PlaybackSettings
import dagger.Lazy
import timber.log.Timber

internal class DefaultPlaybackStrategy(
        private val context: Context,
        private val playbackTokenService: Lazy<PlaybackTokenService>,
        private val notifier: Lazy<ConcurrencyDialogs>,
        private val sessionStore: Lazy<PlaybackSettings>,
        private val userInfoProvider: Lazy<Titled>,
        private val firestore: FirebaseFirestore,
) : PlaybackStrategy {
    private var userId = ""
    private var userToken = ""
    private var activeHandle: PlaybackHandle? = null
    private var snapshotListener: ListenerRegistration? = null
    private var listener: StrategyListener? = null
    private var tokenJob: Job? = null
    /**
     * Starts true, then follows the last token response: true for a non-empty token, false for an
     * empty one, and false after release.
     */
    private var concurrencyEnabled: Boolean = true

    private fun notifyConcurrentPlayback(handle: PlaybackHandle) {
        // Only a handle that reports itself active is dismissed and gets the dialog;
        // PlaybackHandle's default isActive returns false.
        if (!handle.isActive()) return
        handle.dismiss()
        val title = context.getString(R.string.playback_error_dialog_title)
        val message = context.getString(R.string.playback_error_dialog_message)
        val description = context.getString(R.string.playback_error_dialog_description)
        notifier.get().showConcurrencyDialog(title, message, description)
    }

    /**
     * Called from the snapshot callback and from clearUserInfo; release also empties the stored
     * playback token.
     */
    private fun handleSessionLost() {
        listener?.onPlaybackAllowed(false)
        release()
    }

    private fun loadUserInfo() {
        userId = userInfoProvider.get().getTitle()
        userToken = userInfoProvider.get().getSubtitle()
    }

    /**
     * Returns right after launching, because the job runs in NetworkScope and is not a child of
     * runBlocking, so only building the request body blocks.
     */
    private  fun requestPlaybackToken() = runBlocking {
        // Sends back the previously stored playback token, which is empty after release.
        val request = PlaybackTokenRequestBody(
            userId = userId,
            userGuid = userToken,
            platform = "Android",
            playbackToken = sessionStore.get().playbackToken
        )

        tokenJob = CoroutineScopes.NetworkScope.launch {
            val response: Response<PlaybackTokenResponse>
            try {
                response = playbackTokenService.get().fetchPlaybackToken(request)
            } catch (e: Exception) {
                Timber.e(e, "Failed to get playback token")
                return@launch
            }

            // A non-2xx status or a missing body ends the job without touching concurrencyEnabled
            // or the active handle.
            if (!response.isSuccessful || response.body() == null) {
                Timber.e("Failed to get playback token. ${response.errorBody()}")
                return@launch
            }

            // Shares the lock of startPlayback, removeHandle and release; a job release cancelled stops.
            synchronized(this@DefaultPlaybackStrategy) {
                if (!isActive) return@launch
                response.body()?.let { body ->
                    val token = body.playbackToken
                    // A non-empty token is saved and its document is watched; null and "" both
                    // take the else branch.
                    if (!token.isNullOrEmpty()) {
                        concurrencyEnabled = true
                        listenToSession(token)
                    } else {
                        concurrencyEnabled = false
                        activeHandle?.dismiss()
                        Timber.e("Playback token is empty.")
                    }
                }
            }
        }
    }

    private  fun listenToSession(sessionId: String) {
        // Saved before listening so the next token request sends it back; release resets it to
        // empty.
        sessionStore.get().playbackToken = sessionId

        snapshotListener = firestore.document(sessionId)
            .addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    Timber.e(exception, "Failed to get snapshot update.")
                    return@addSnapshotListener
                }

                if (snapshot == null) {
                    Timber.i("DocumentSnapshot is null.")
                    return@addSnapshotListener
                }

                // The session document was removed on the server: playback is no longer allowed
                if (!snapshot.metadata.hasPendingWrites() && !snapshot.exists()) {
                    // Pending local writes are skipped so only a deletion confirmed by the server
                    // counts; the handle is notified before handleSessionLost releases the
                    // strategy and nulls the handle.
                    activeHandle?.let { notifyConcurrentPlayback(it) }

                    handleSessionLost()
                }
            }
    }

    @Synchronized
    override fun removeHandle(playbackHandle: PlaybackHandle?) {
        // Identity check: passing any handle other than the current one leaves activeHandle
        // unchanged.
        if (activeHandle === playbackHandle) activeHandle = null
    }

    @Synchronized
    override fun startPlayback(handle: PlaybackHandle) {
        // Falls back to userInfoProvider when either credential is empty, for example after
        // clearUserInfo or when setUserInfo was never called.
        if (userId.isEmpty() || userToken.isEmpty()) {
            Timber.e(IllegalStateException(), "User params are empty")
            loadUserInfo()
        }

        Timber.i("startPlayback isAcquired $snapshotListener, userId $userId")
        activeHandle = handle
        handle.activate()

        // The handle is activated before these early returns, so a second startPlayback while a
        // listener or request exists only swaps the active handle.
        if (snapshotListener != null) return
        if (tokenJob?.isActive == true) return

        requestPlaybackToken()
    }

    override fun onStart() {}

    override val isSupported: Boolean get() = true

    override fun isConcurrencyEnabled() = concurrencyEnabled

    @Synchronized
    override fun release() {
        activeHandle = null
        // Leaves the strategy reusable: the next startPlayback finds no listener and an inactive
        // job, so it requests a new token.
        concurrencyEnabled = false
        tokenJob?.cancel()
        sessionStore.get().playbackToken = ""
        snapshotListener?.remove()
        snapshotListener = null
    }

    override fun setStrategyListener(strategyListener: StrategyListener) {
        listener = strategyListener
    }

    override fun clearUserInfo() {
        userId = ""
        userToken = ""
        // Besides clearing the credentials, this tells the listener playback is not allowed and
        // releases the session.
        handleSessionLost()
    }

    override fun setUserInfo(userId: String, userToken: String) {
        this.userId = userId
        this.userToken = userToken
    }
}
