package app.di5

/**
 * Told by ConcurrentPlaybackWrapper when playback is no longer allowed for the signed-in user.
 */
fun interface ForcedLogoutListener {
    fun onForcedLogout()
}
