/*
 * Listens to ExoPlayer download changes and posts a notification for each download that enters the
 * failed state. The notification is built by DownloadNotificationHelper with a failure icon and
 * the request's custom data decoded as UTF-8 text. Each failure gets its own id from a counter, so
 * a later failure is posted under a new id rather than replacing an earlier one.
 */
package app.download.listener

import android.content.Context

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager

import downloadmanager.notification.DownloadNotificationHelper

import logging.Logger

import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.util.NotificationUtil

import net.bravatec.downloadmanager.R

class DownloadNotificationListener internal constructor(
    private val context: Context,
    private val notificationFactory: DownloadNotificationHelper,
    firstNotificationId: Int
) : DownloadManager.Listener {

    /**
     * Counting starts one past firstNotificationId, so with 100 passed in the first failure uses
     * 101, the next 102.
     */
    private var nextNotificationId: Int = firstNotificationId + 1

    /**
     * Logs the request id and a readable state name, then the exception message, failure reason
     * and stop reason only when an exception is present.
     */
    private fun logDownloadChange(download: Download, finalException: Exception?) {
        val state = when (download.state) {
            Download.STATE_RESTARTING -> "Download.STATE_RESTARTING"
            Download.STATE_REMOVING -> "Download.STATE_REMOVING"
            Download.STATE_DOWNLOADING -> "Download.STATE_DOWNLOADING"
            Download.STATE_FAILED -> "Download.STATE_FAILED"
            Download.STATE_COMPLETED -> "Download.STATE_COMPLETED"
            Download.STATE_STOPPED -> "Download.STATE_STOPPED"
            Download.STATE_QUEUED -> "Download.STATE_QUEUED"
            else -> ""
        }

        // Reasons other than none and unknown map to an empty string.
        val failureReason = when (download.failureReason) {
            Download.FAILURE_REASON_NONE -> "FAILURE_REASON_NONE"
            Download.FAILURE_REASON_UNKNOWN -> "FAILURE_REASON_UNKNOWN"
            else -> ""
        }

        Logger.log("onDownloadChanged contentId ${download.request.id} state $state")

        if (finalException != null) {
            val cause = finalException.message ?: ""
            Logger.log("onDownloadChanged finalException %s", cause)
            Logger.log("onDownloadChanged failureReason %s", failureReason)
            Logger.log("onDownloadChanged stopReason %d", download.stopReason)
        }
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        // Only STATE_FAILED posts anything; every other state change is ignored.
        if (download.state == Download.STATE_FAILED) {
            val notification = notificationFactory.buildNotification(
                R.drawable.ic_download_failed,
                null,
                Util.fromUtf8Bytes(download.request.data)
            )
            // Post-increment posts under the current id, then advances the counter for the next
            // failure.
            NotificationUtil.setNotification(context, nextNotificationId++, notification)
        }
    }
}
