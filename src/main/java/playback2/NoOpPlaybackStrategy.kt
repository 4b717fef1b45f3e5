/*
 * Strategy with no concurrency limit: starting playback only activates the handle, concurrency
 * always reports enabled, and every other call does nothing.
 */
package playback2

class NoOpPlaybackStrategy : PlaybackStrategy, ConcurrentPlaybackStrategy {

    override val isSupported: Boolean get() = true

    /**
     * Returns true even though no session is tracked, so the manager still reports concurrency
     * enabled after disableConcurrency.
     */
    override fun isConcurrencyEnabled() = true

    override fun disableConcurrency() {
    }

    override fun enableConcurrency() {

    }

    override fun setStrategyListener(strategyListener: StrategyListener) {
    }

    override fun removeHandle(playbackHandle: PlaybackHandle?) {
    }

    override fun release() {
    }

    override fun startPlayback(handle: PlaybackHandle) {
        handle.activate()
    }

    override fun onStart() {
    }

    override fun clearUserInfo() {

    }

    override fun setUserInfo(userId: String, userToken: String) {
    }

}
