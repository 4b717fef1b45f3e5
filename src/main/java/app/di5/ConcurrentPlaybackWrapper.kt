package app.di5

import app.cast.session.CastSessionManager
import app.preferences.UserPreferences
import playback2.ConcurrencyListener
import playback2.ConcurrentPlaybackStrategy
import playback2.ListenerRegistry
import playback2.PlaybackHandle
import playback2.StrategyListener

/**
 * The app's one entry to concurrent-playback control: handles register here before they play, and
 * the strategy's verdicts go on to the registered listeners.
 */
class ConcurrentPlaybackWrapper(
    private val userStorage: UserPreferences,
    private val playbackStrategy: ConcurrentPlaybackStrategy,
    private val castSessionManager: CastSessionManager,
) : ListenerRegistry, StrategyListener {

    private val handles = LinkedHashSet<PlaybackHandle>()
    private val listeners = LinkedHashSet<ConcurrencyListener>()
    private val logoutListeners = LinkedHashSet<ForcedLogoutListener>()

    fun start() {
        playbackStrategy.setStrategyListener(this)
        playbackStrategy.onStart()
    }

    fun stop() {
        clearHandles()
        playbackStrategy.release()
    }

    /**
     * While a cast session is connected the receiver plays, so the handle is activated at once;
     * otherwise the strategy decides.
     */
    fun register(handle: PlaybackHandle) {
        addHandle(handle)
        if (castSessionManager.isConnected) handle.activate() else playbackStrategy.startPlayback(handle)
    }

    fun unregister(handle: PlaybackHandle?) {
        handles.remove(handle)
        playbackStrategy.removeHandle(handle)
    }

    override fun addHandle(handle: PlaybackHandle) {
        handles.add(handle)
    }

    override fun clearHandles() {
        handles.forEach { playbackStrategy.removeHandle(it) }
        handles.clear()
    }

    override fun addListener(listener: ConcurrencyListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ConcurrencyListener) {
        listeners.remove(listener)
    }

    fun addListener(listener: ForcedLogoutListener) {
        logoutListeners.add(listener)
    }

    fun removeListener(listener: ForcedLogoutListener) {
        logoutListeners.remove(listener)
    }

    override fun onPlaybackStopped() {
        handles.toList().forEach { it.dismiss() }
    }

    /**
     * A lost session while a user is signed in forces that user out.
     */
    override fun onPlaybackAllowed(allowed: Boolean) {
        listeners.toList().forEach { it.onStateChanged(allowed) }
        if (!allowed && userStorage.userId.isNotEmpty()) {
            logoutListeners.toList().forEach { it.onForcedLogout() }
        }
    }
}
