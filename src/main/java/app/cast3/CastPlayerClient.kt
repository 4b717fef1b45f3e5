/*
 * Gates all Cast access behind a one-time availability check, then hands out the shared cast
 * context, the injected cast player and the remote media client. The availability result is
 * computed lazily on first use and cached, and castEnabled is seeded from it at construction.
 * enableCast captures the current session's remote client and passes it to the cast player, while
 * detachSession clears both.
 */
package app.cast3

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import android.content.Context
import app.playback.cast.PatchedCastPlayer
import com.google.android.gms.common.GoogleApiAvailability
import dagger.Lazy
import com.google.android.gms.cast.framework.CastContext

class CastPlayerClient(
    private val context: Context,
    private val sessionProvider: Lazy<PatchedCastPlayer>
) {

    // Cast can only be used when Play Services are available and the cast context can be obtained
    private val castAvailability: kotlin.Lazy<Boolean> = lazy {
        val available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
        if (!available) {
            return@lazy false
        }
        try {
            CastContext.getSharedInstance(context)
            true
        } catch (e: Exception) {
            timber.log.Timber.tag("Playback2Tag")
                
                .e(e, "CastContext is unavailable")
            false
        }
    }

    private var remoteSession: RemoteMediaClient? = null

    /**
     * Set at construction, which triggers the availability check; it is true only when the shared
     * context reports cast state 4.
     */
    private var castEnabled: Boolean = isCastAvailable() && CastContext.getSharedInstance(context).castState == 4

    fun getCastContext(): CastContext? {
        return if (isCastAvailable()) {
            CastContext.getSharedInstance(context)
        } else {
            null
        }
    }

    fun getCastSession(): PatchedCastPlayer? {
        return if (isCastAvailable()) {
            sessionProvider.get()
        } else {
            null
        }
    }

    fun getRemoteMediaClient(): RemoteMediaClient? {
        // Prefers the client captured by enableCast, then falls back to the current session's
        // client, so it returns null when neither exists.
        return remoteSession ?: getCastContext()?.sessionManager?.currentCastSession?.remoteMediaClient
    }

    private fun isCastAvailable(): Boolean {
        return castAvailability.value
    }

    fun isCastEnabled(): Boolean {
        return castEnabled
    }

    fun isRemotePlaying(): Boolean {
        return getRemoteMediaClient()?.playerState == 2
    }

    fun detachSession() {
        remoteSession = null
        sessionProvider.get().session = null
    }

    fun disableCast() {
        castEnabled = false
    }

    fun enableCast() {
        castEnabled = true
        remoteSession = getCastContext()?.sessionManager?.currentCastSession?.remoteMediaClient
        sessionProvider.get().session = getRemoteMediaClient()
    }
}
