package app.cast3

import cast.media.k_2
import android.content.Context
import app.playback.cast.PatchedCastPlayer
import certificates.h_2
import dagger.Lazy
import com.google.android.gms.cast.framework.CastContext

/**
 * Reports whether cast can be used and keeps the enabled flag and the remote media client that
 * playback attaches to.
 */
class CastPlayerClient(
    private val context: Context,
    private val sessionProvider: Lazy<PatchedCastPlayer>
) {

    // Cast can only be used when Play Services are available and the cast context can be obtained
    private val castAvailability: Lazy<Boolean> = lazy {
        val available = h_2.x().j(context) == 0
        if (!available) {
            return@lazy false
        }
        // The lazy result is cached, so a failure is logged once and never retried for this
        // instance.
        try {
            CastContext.getSharedInstance(context)
            true
        } catch (e: Exception) {
            timber.log.Timber.a.H("Playback2Tag")
                .f(e, "CastContext is unavailable")
            false
        }
    }

    private var remoteSession: k_2? = null

    /**
     * Read once at construction; afterwards it changes only through enableCast and disableCast.
     */
    private var castEnabled: Boolean = isCastAvailable() && CastContext.getSharedInstance(context).e() == 4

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

    fun getRemoteMediaClient(): k_2? {
        // A client stored by enableCast wins; otherwise it is looked up again on every call,
        // giving null when cast is unavailable.
        return remoteSession ?: getCastContext()?.i()?.d()?.D()
    }

    private fun isCastAvailable(): Boolean {
        return castAvailability.value
    }

    fun isCastEnabled(): Boolean {
        return castEnabled
    }

    fun isRemotePlaying(): Boolean {
        return getRemoteMediaClient()?.i() == 1
    }

    fun detachSession() {
        remoteSession = null
        // Unlike getCastSession, this calls the provider even when cast is unavailable.
        sessionProvider.get().setSession(null)
    }

    fun disableCast() {
        castEnabled = false
    }

    fun enableCast() {
        castEnabled = true
        // Stored first so that the getRemoteMediaClient call below returns this same client.
        remoteSession = getCastContext()?.i()?.d()?.D()
        sessionProvider.get().setSession(getRemoteMediaClient())
    }
}
