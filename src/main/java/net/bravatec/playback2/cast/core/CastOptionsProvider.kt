/*
 * Builds the Cast framework's options. The receiver application id comes from a CastConfig fetched
 * through a Hilt entry point on the application context. The media options turn off the
 * framework's own notification and media session, and no extra session providers are added. Saved
 * sessions resume, the reconnection service is on, and ending a session stops the receiver app.
 */
package net.bravatec.playback2.cast.core

import android.content.Context
import app.cast.CastConfig
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import app.entry2.AuthSessionProvider
import dagger.hilt.EntryPoints

class CastOptionsProvider :
    OptionsProvider {
    override fun getAdditionalSessionProviders(applicationContext: Context): List<SessionProvider>? = null

    override fun getCastOptions(applicationContext: Context): CastOptions {
        val castConfig: CastConfig = getCastConfig(applicationContext)

        val mediaOptions: CastMediaOptions =
            CastMediaOptions.Builder().setNotificationOptions(null).setMediaSessionEnabled(false).build()

        // Passed to setRelaunchIfRunning, so a receiver app that is already running is not
        // relaunched.
        val enableReconnectMode = false

        return CastOptions
            .Builder()
            .setReceiverApplicationId(castConfig.receiverAppId)
            .setCastMediaOptions(mediaOptions)
            .setLaunchOptions(
                com.google.android.gms.cast.LaunchOptions
                    .Builder()
                    .setRelaunchIfRunning(enableReconnectMode)
                    .build(),
            ).setEnableReconnectionService(true)
            .setResumeSavedSession(true)
            .setStopReceiverApplicationWhenEndingSession(true)
            .build()
    }

    private fun getCastConfig(context: Context): CastConfig =
        EntryPoints
            .get(
                context.applicationContext,
                AuthSessionProvider::class.java,
            ).getSession()
}
