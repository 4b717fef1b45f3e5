/*
 * Promotes PlaybackService to the foreground as soon as a media button intent arrives, using a
 * notification built from NotificationConfigurator getters. Each matching intent builds and posts
 * a new notification; nothing checks whether the service is already in the foreground.
 */
package app.playback.notification

import app.playback.util.startForegroundSafely
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import app.cast.NotificationConfigurator
import net.bravatec.playback2.session.PlaybackService
import timber.log.Timber

class MediaButtonHandler(
    private val context: Context,
    private val descriptionSource: NotificationConfigurator
) {

    private fun postForegroundNotification(service: PlaybackService) {
        val largeIcon = BitmapFactory.decodeResource(context.resources, descriptionSource.getSmallIconResId())
        // The channel id is getTitle(), and the title and text are strings looked up from
        // getTextColorResId() and getActionIconResId(). The notification id passed to
        // startForeground below is getPriority().
        val notification = NotificationCompat.Builder(context, descriptionSource.getTitle())
            .setSmallIcon(descriptionSource.getLargeIconResId())
            .setLargeIcon(largeIcon)
            .setContentTitle(context.getString(descriptionSource.getTextColorResId()))
            .setContentText(context.getString(descriptionSource.getActionIconResId()))
            .setContentIntent(descriptionSource.getContentIntent())
            .build()

        // Same version split as ForegroundStateListener: startForegroundSafely from S, the media
        // playback type from Q, and no type before that.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> service.startForegroundSafely(descriptionSource.getPriority(), notification)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> service.startForeground(
                descriptionSource.getPriority(),
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
            else -> service.startForeground(descriptionSource.getPriority(), notification)
        }
    }

    fun handleMediaButtonIntent(intent: Intent?, service: PlaybackService) {
        // A null intent or any other action returns without touching the service.
        if (intent?.action != Intent.ACTION_MEDIA_BUTTON) return
        Timber.tag("Playback2Tag").i("Handling media button intent from ${intent?.`package`}")
        postForegroundNotification(service)
    }
}
