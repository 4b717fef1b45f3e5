/*
 * Common contract for playback strategies: starting and removing handles, user credentials,
 * listener wiring and release.
 */
package playback2

interface PlaybackStrategy {
    fun removeHandle(playbackHandle: PlaybackHandle?)

    fun startPlayback(handle: PlaybackHandle)

    fun onStart()

    val isSupported: Boolean

    fun clearUserInfo()

    fun setUserInfo(userId: String, userToken: String)

    fun isConcurrencyEnabled(): Boolean

    fun setStrategyListener(strategyListener: StrategyListener)
    fun release()
}
