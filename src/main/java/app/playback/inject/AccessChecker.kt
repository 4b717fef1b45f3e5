package app.playback.inject

import android.content.Context
import androidx.media2.session.MediaSession
import app.cast.SecurityConfig

/**
 * Lets a media controller connect only when it is this app or one of the configured packages. A
 * legacy browser (Android Auto) binds as media2's legacy controller; the library root it asks for
 * next is given to Android Auto alone (LayoutUtils.onGetLibraryRoot).
 */
class AccessChecker(
    private val context: Context,
    private val config: SecurityConfig
) {
    fun check(controller: MediaSession.ControllerInfo): Boolean =
        controller.packageName == context.packageName || controller.packageName in config.allowedPackages ||
            controller.packageName == androidx.media.MediaSessionManager.RemoteUserInfo.LEGACY_CONTROLLER
}
