/*
 * Keeps PlaybackService's foreground state in step with the player notification. An ongoing
 * notification starts foreground, while a non-ongoing one, or a cancellation the user did not
 * make, stops it. isForeground keeps start and stop from repeating. The service is held through a
 * WeakReference, so once it is collected the service calls are skipped.
 */
package app.playback.notification

import app.playback.util.startForegroundSafely
import android.app.Notification
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import audio.focus.FocusAware
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import java.lang.ref.WeakReference
import net.bravatec.playback2.session.PlaybackService
import timber.log.Timber

class ForegroundStateListener(
    private val serviceRef: WeakReference<PlaybackService>,
    private val notificationManager: NotificationManagerCompat,
    private val audioFocus: FocusAware
) : PlayerNotificationManager.NotificationListener {

    /**
     * Set after the start branch runs even if getService() returned null, and left true while
     * audio focus is only lost transiently.
     */
    private var isForeground = false

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        super.onNotificationPosted(notificationId, notification, ongoing)
        if (ongoing) {
            startForegroundNotification(notificationId, notification)
            return
        }
        stopForegroundNotification()
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        super.onNotificationCancelled(notificationId, dismissedByUser)
        // A user dismissal neither stops foreground nor cancels the notification.
        if (dismissedByUser) return
        stopForegroundNotification()
        notificationManager.cancel(notificationId)
    }

    private fun startForegroundNotification(notificationId: Int, notification: Notification) {
        if (isForeground) return
        Timber.tag("Playback2Tag").e("Starting foreground")

        when {
            // From S the start goes through startForegroundSafely, and from Q the media playback
            // service type is passed. Earlier releases use the overload without a type.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                getService()?.let { it.startForegroundSafely(notificationId, notification) }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                getService()?.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
            else -> {
                getService()?.startForeground(notificationId, notification)
            }
        }

        isForeground = true
    }

    private fun stopForegroundNotification() {
        if (!isForeground) return
        if (audioFocus.isTransientLoss()) {
            Timber.tag("Playback2Tag").e("Audio focus was lost temporarily, no need to stop")
            return
        }
        Timber.tag("Playback2Tag").e("Stopping foreground")
        // Passing false leaves foreground but keeps the notification posted.
        getService()?.stopForeground(false)
        isForeground = false
    }

    private fun getService() = serviceRef.get()
}
