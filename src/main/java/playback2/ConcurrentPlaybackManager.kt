/*
 * Forwards every PlaybackStrategy call to an inner strategy that can be swapped. enableConcurrency
 * installs a DefaultPlaybackStrategy and disableConcurrency installs a NoOpPlaybackStrategy. The
 * manager keeps its own copy of the user id, token and listener, so a newly built default strategy
 * starts with the same state; the no-op strategy gets none of it. Each switch releases the old
 * strategy first, which drops its session listener and clears the stored playback token.
 */
package playback2

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import metadata.Titled
import app.playback6.PlaybackSettings
import dagger.Lazy
import timber.log.Timber

/**
 * Concurrent playback manager that forwards all calls to the current strategy.
 *
 * The strategy is switched between the default one and a no-op one
 * when concurrency is enabled or disabled.
 */
class ConcurrentPlaybackManager(
    private val context: Context,
    private val playbackTokenService: Lazy<PlaybackTokenService>,
    private val notifier: Lazy<ConcurrencyDialogs>,
    private val sessionStore: Lazy<PlaybackSettings>,
    private val userInfoProvider: Lazy<Titled>,
) : ConcurrentPlaybackStrategy {

    /**
     * Resolved on first use, which already happens during construction because the initializer of
     * strategy calls createStrategy.
     */
    private val firestore by lazy { FirebaseFirestore.getInstance() }
    private var userId = ""
    private var userToken = ""
    private var listener: StrategyListener? = null
    /**
     * Built at construction, while userId and userToken are still empty and listener is null, so
     * the first default strategy starts with no credentials and no listener.
     */
    private var strategy: PlaybackStrategy = createStrategy()

    private fun createStrategy(): PlaybackStrategy {
        val strategy = DefaultPlaybackStrategy(
            context,
            playbackTokenService,
            notifier,
            sessionStore,
            userInfoProvider,
            firestore
        )
        // Passes the stored listener and credentials to the new strategy, so one rebuilt by
        // enableConcurrency carries on with the caller's state.
        listener?.let { strategy.setStrategyListener(it) }
        strategy.setUserInfo(userId, userToken)
        return strategy
    }

    private fun createNoOpStrategy(): PlaybackStrategy = NoOpPlaybackStrategy()

    override fun removeHandle(playbackHandle: PlaybackHandle?) {
        strategy.removeHandle(playbackHandle)
    }

    override fun startPlayback(handle: PlaybackHandle) {
        strategy.startPlayback(handle)
    }

    override fun onStart() {
        strategy.onStart()
    }

    override val isSupported: Boolean get() = strategy.isSupported

    override fun clearUserInfo() {
        // Cleared here as well so a later enableConcurrency does not pass old credentials to the
        // new strategy.
        userId = ""
        userToken = ""
        strategy.clearUserInfo()
    }

    override fun setUserInfo(userId: String, userToken: String) {
        this.userId = userId
        this.userToken = userToken
        strategy.setUserInfo(userId, userToken)
    }

    override fun isConcurrencyEnabled(): Boolean = strategy.isConcurrencyEnabled()

    override fun disableConcurrency() {
        strategy.release()
        strategy = createNoOpStrategy()
        Timber.e("disableConcurrency")

    }

    override fun enableConcurrency() {
        strategy.release()
        strategy = createStrategy()

        Timber.e("enableConcurrency, new strategy %s", strategy.javaClass)
    }

    override fun setStrategyListener(strategyListener: StrategyListener) {
        listener = strategyListener
        strategy.setStrategyListener(strategyListener)
    }

    override fun release() {
        strategy.release()
    }
}
