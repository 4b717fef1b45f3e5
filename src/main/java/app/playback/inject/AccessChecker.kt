package app.playback.inject

import android.content.Context
import androidx.media2.session.MediaSession
import app.cast.SecurityConfig

/**
 * Lets a media controller connect only when it is this app or one of the configured packages
 * (Android Auto, the Assistant and the system UI are listed in SecurityConfig).
 */
class AccessChecker(
    private val context: Context,
    private val config: SecurityConfig
) {
    fun check(controller: MediaSession.ControllerInfo): Boolean =
        controller.packageName == context.packageName || controller.packageName in config.allowedPackages
}
