/*
 * Builds download notifications for one channel through a single private builder. Each public
 * method sets the content text, progress bar, ongoing flag and alert-once flag. Every notification
 * shares one group key and summary-only group alerts. The progress and status variants take their
 * fallback title, progress and pause action from NotificationInfo, and the status variant also
 * picks its text from DownloadsInfo.
 */
package downloadmanager.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import net.bravatec.downloadmanager.R

internal class DownloadNotificationHelper(
    private val context: Context,
    private val channelId: String
) {

    /**
     * Fills one NotificationCompat builder. The application context backs the builder, while the
     * helper's own context resolves the color and the text string.
     */
    private fun createNotification(
        @DrawableRes iconRes: Int,
        intent: PendingIntent?,
        title: String?,
        @StringRes textRes: Int?,
        max: Int,
        progress: Int,
        indeterminate: Boolean,
        ongoing: Boolean,
        onlyAlertOnce: Boolean,
        action: NotificationCompat.Action? = null
    ): Notification {
        val notification = NotificationCompat.Builder(context.applicationContext, channelId).apply {
            setSmallIcon(iconRes)
            setColor(context.getColor(android.R.color.holo_red_dark))
            // A null textRes leaves the content text unset.
            setContentText(textRes?.let { context.resources.getString(it) })
            setContentIntent(intent)
            // Progress is measured against max; for example, max 100 and progress 40 shows a 40%
            // bar, and indeterminate ignores both values.
            setProgress(max, progress, indeterminate)
            setOngoing(ongoing)
            // only notify first time showed up
            setOnlyAlertOnce(onlyAlertOnce)
            setContentTitle(title)
            setGroup(groupKey)
            // With GROUP_ALERT_SUMMARY only the group's summary notification makes sound or
            // vibration, and child notifications are silenced.
            setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
            action?.let {
                addAction(it)
            }
        }.build()
        return notification
    }

    fun buildNotification(
        @DrawableRes iconRes: Int,
        intent: PendingIntent?,
        title: String?
    ): Notification = buildNotificationWithIcon(
        iconRes, intent, title, R.string.download_notification_default
    )

    /**
     * Gives a plain notification with no progress bar that is not ongoing and alerts only the
     * first time it is posted.
     */
    fun buildNotificationWithIcon(
        @DrawableRes iconRes: Int,
        intent: PendingIntent?,
        title: String?,
        @StringRes textRes: Int
    ): Notification {
        return createNotification(
            iconRes,
            intent,
            title,
            textRes,
            0, // doesn't matter since not visible
            0,
            false,
            false,
            true,
        )
    }

    /**
     * Builds an ongoing notification measured against PROGRESS_MAX. A null title falls back to
     * info.progressMessage, and info.pauseAction is added only when it is non-null.
     */
    fun buildProgressNotification(
        @DrawableRes iconRes: Int,
        intent: PendingIntent?,
        textRes: Int,
        title: String?,
        info: NotificationInfo
    ): Notification {
        return createNotification(
            iconRes,
            intent,
            title ?: info.progressMessage,
            textRes,
            PROGRESS_MAX,
            info.progress,
            info.indeterminate,
            true,
            false,
            info.pauseAction
        )
    }

    fun buildStatusNotification(
        @DrawableRes iconRes: Int,
        intent: PendingIntent?,
        title: String?,
        downloadsInfo: DownloadsInfo,
        info: NotificationInfo
    ): Notification {
        // Downloads take priority: when both flags are true the text says downloading, and when
        // neither is true the content text stays unset.
        val textRes = when {
            downloadsInfo.haveDownloadTasks -> R.string.download_notification_downloading
            downloadsInfo.haveRemoveTasks -> R.string.download_notification_removing
            else -> null
        }
        return createNotification(
            iconRes,
            intent,
            title ?: info.progressMessage,
            textRes,
            PROGRESS_MAX,
            info.progress,
            info.indeterminate,
            true,
            false,
            info.pauseAction
        )
    }

    companion object {
        const val ACTION_PAUSE = "net.bravatec.downloadmanager.PAUSE"

        private const val PROGRESS_MAX = 100
        private const val groupKey = "net.bravatec.downloadmanager.group"
    }
}
