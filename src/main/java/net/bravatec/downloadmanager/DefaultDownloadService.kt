/*
 * Runs ExoPlayer downloads as a foreground service and builds the progress notification whenever
 * the base service asks for it. Each notification pass first summarizes the download list, which
 * also updates a set of pending content ids. Only after that does it compute progress from that
 * set, the count of downloads still loading and the count of active ids. Add and remove intents
 * are inspected on an IO coroutine, where the active ids are refreshed from track offline states
 * in the database, while the base service handles the same intent.
 */
package net.bravatec.downloadmanager

import android.app.Notification
import android.content.Intent
import app.dao.TrackDao
import app.db.model.OfflineState
import app.di.DownloadManagerFactory
import app.download.listener.DownloadListenerManager
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import downloadmanager.notification.DownloadNotificationHelper
import downloadmanager.notification.DownloadsInfo
import downloadmanager.notification.NotificationInfo
import logging.Logger
import com.google.android.exoplayer2.scheduler.Scheduler
import java.math.RoundingMode
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import dagger.hilt.android.AndroidEntryPoint

/**
 * Service to handle downloads and their foreground notification state.
 */
@AndroidEntryPoint
class DefaultDownloadService :
    AppDownloadService(
        FOREGROUND_NOTIFICATION_ID,
        DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        "Download notification",
        R.string.download_notification_channel_name,
        0
    ),
    CoroutineScope {

    @Inject
    lateinit var downloadManagerWrapper: DownloadManagerFactory

    @Inject
    lateinit var downloadScheduler: Scheduler

    @Inject
    internal lateinit var notificationFactory: DownloadNotificationHelper

    @Inject
    lateinit var downloadTracker: DownloadListenerManager

    @Inject
    lateinit var downloadRepository: TrackDao


    /**
     * Every coroutine launched by this service is a child of this job, so cancelling it in
     * onDestroy stops pending database work along with the service.
     */
    private val serviceJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + serviceJob
    /**
     * It is changed from IO coroutines and read on the main thread when a notification is built,
     * which is why it is a synchronized set.
     */
    private var activeContentIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    /**
     * Ids are added while downloads are queued or running and removed only when a download is
     * being removed, so finished downloads stay counted here as done.
     */
    private val pendingContentIds = hashSetOf<String>()
    private val pendingCount get() = pendingContentIds.size

    override fun getScheduler(): Scheduler = downloadScheduler

    override fun getDownloadManager(): DownloadManager =
        downloadManagerWrapper.downloadManager

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        // State 2 is Download.STATE_DOWNLOADING, so listeners only hear about downloads that are
        // running and have made some progress.
        val downloadsList = downloads.filter { it.state == 2 && it.percentDownloaded > 0.0F }
        downloadTracker.notifyDownloadListChanged(downloadsList)
        // This call must run before computeProgress, because it fills pendingContentIds, which
        // pendingCount reads there.
        val downloadsInfo = summarizeDownloads(downloads)
        var notificationInfo = NotificationInfo()
        if (downloadsInfo.haveDownloadTasks) {
            // Progress is divided by the number of active ids, not by the size of the downloads
            // list.
            notificationInfo = computeProgress(downloads, downloadsInfo, activeContentIds.size)
        }

        return notificationFactory.buildStatusNotification(
            R.drawable.ic_download,
            null,
            null,
            downloadsInfo,
            notificationInfo
        )
    }

    override fun onDestroy() {
        serviceJob.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val containIntentAction = intent?.action

        if (intent != null && containIntentAction != null) {
            // These strings are the add and remove actions of ExoPlayer's DownloadService; intents
            // with any other action are only handled by the base class.
            if (containIntentAction == "com.google.android.exoplayer.downloadService.action.REMOVE_DOWNLOAD") {
                launch(Dispatchers.IO) {
                    handleRemoveDownloadAction(intent)
                }
            } else if (containIntentAction == "com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD") {
                launch(Dispatchers.IO) {
                    handleAddDownloadAction(intent)
                }
            }
        }

        // The base class handles the intent right away, so the launched coroutine may update
        // activeContentIds after the download has already been queued or removed.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The method returns early when the intent holds no request or when its id is already active.
     * Otherwise it adds every track id that the database marks as Loading, which covers the
     * requested id only if its track is already in that state.
     */
    private suspend fun handleAddDownloadAction(intent: Intent) {
        val requiredContentId = intent.getParcelableExtra<DownloadRequest>(
            "download_request"
        )?.id
            ?: return
        val containsRequestedContentIds = activeContentIds.contains(requiredContentId)
        if (containsRequestedContentIds) return

        val loadingStates = listOf(OfflineState.Loading)
        val loadingContentIds = downloadRepository.getTrackIdsByOfflineStates(loadingStates)
        val setOfLoadingIds = loadingContentIds.toSet()
        // Adding to a set cannot create duplicates, so this check only skips an add that would
        // change nothing.
        if (activeContentIds.isEmpty() || !activeContentIds.containsAll(setOfLoadingIds)) {
            activeContentIds.addAll(setOfLoadingIds)
        }
    }

    /**
     * The method acts only when the removed id is active, and then it keeps only the active ids
     * whose tracks are still Loading or Loaded.
     */
    private suspend fun handleRemoveDownloadAction(intent: Intent) {
        val requiredContentId = intent.getStringExtra(
            "content_id"
        ) ?: return
        val containsRequestedContentIds = activeContentIds.contains(requiredContentId)
        if (!containsRequestedContentIds) return

        val happenedStates = listOf(OfflineState.Loading, OfflineState.Loaded)
        val unusedContentIds = downloadRepository.getTrackIdsByOfflineStates(happenedStates)
        activeContentIds.removeIf { unusedContentId ->
            !unusedContentIds.toSet().contains(unusedContentId)
        }
    }

    /**
     * Example: with 3 pending ids, one download at 50% still loading and 3 active ids,
     * downloadedCount is 2 and totalProgress is 250. Progress is then 83.33 and the message reads
     * 2/3 (83.33%).
     */
    private fun computeProgress(
        downloads: MutableList<Download>,
        downloadsInfo: DownloadsInfo,
        currentDownloadsCount: Int
    ): NotificationInfo {
        val notificationInfo = NotificationInfo()
        // The loaded count is derived from the tracked pending content ids,
        // not from the size of the downloads list.
        val loadingCount = downloads.filter { it.state == 2 || (it.state == 0 && it.stopReason == 0) }.size
        // This can go negative if more downloads are loading than pending ids were recorded.
        val downloadedCount = pendingCount - loadingCount

        // Add existing downloads percentages to completed downloads state percentage (for UI)
        val totalProgress = downloadedCount * 100 + downloadsInfo.totalPercentage

        // With no active ids, progress is 0 instead of dividing by zero.
        val progress = if (currentDownloadsCount > 0) {
            totalProgress / currentDownloadsCount.toFloat()
        } else 0F
        val percents = progress.toBigDecimal().setScale(2, RoundingMode.HALF_UP)
        // If progress is greater than 100, show all downloads as loaded
        val (progressRounded, shownDownloadedCount, indeterminate) = if (percents > 100.toBigDecimal()) {
            Logger.ErrorReporter.d(
                "Wrong progress size, can't be more than 100. " +
                    "Additional info about state - " +
                    "loadingCount $loadingCount, " +
                    "loadedCount $downloadedCount, " +
                    "totalDownloadCount $currentDownloadsCount, " +
                    "progressRounded $percents, " +
                    "downloads state to progress ${downloads.joinToString(",") { it.toDebugString() }}"
            )
            // Example: with the same 250 but only 2 active ids, progress is 125, so the message
            // becomes 2/2 (100.00%) and the bar is marked indeterminate.
            Triple(100.toBigDecimal(), currentDownloadsCount, true)
        } else {
            // Below the cap the bar is indeterminate only when no running download reported a
            // percentage but some bytes have already arrived.
            Triple(
                percents,
                downloadedCount,
                downloadsInfo.allDownloadPercentagesUnknown && downloadsInfo.haveDownloadedBytes
            )
        }

        // add info to notificationInfo data and return
        notificationInfo.progress = progress.roundToInt()
        notificationInfo.indeterminate = indeterminate
        // The percentage keeps its two decimal places, so for example the text reads 2/3 (83.33%).
        notificationInfo.progressMessage = "$shownDownloadedCount/$currentDownloadsCount ($progressRounded%)"

        return notificationInfo
    }

    /**
     * A queued download counts as pending only when it has no stop reason. A percentage of -1
     * marks an unknown value and is left out of the total. Completed, failed and stopped downloads
     * leave both the summary and the pending set untouched.
     */
    private fun summarizeDownloads(downloads: MutableList<Download>): DownloadsInfo {
        val downloadsInfo = DownloadsInfo()
        for (download in downloads) {
            when (download.state) {
                Download.STATE_QUEUED -> if (download.stopReason == Download.STOP_REASON_NONE) {
                    pendingContentIds += download.request.id
                    downloadsInfo.haveDownloadTasks = true
                }
                Download.STATE_DOWNLOADING, Download.STATE_RESTARTING -> {
                    pendingContentIds += download.request.id
                    downloadsInfo.haveDownloadTasks = true
                    val percentDownloaded: Float = download.percentDownloaded
                    if (percentDownloaded != -1f) {
                        downloadsInfo.allDownloadPercentagesUnknown = false
                        downloadsInfo.totalPercentage += percentDownloaded
                    }
                    // This is an OR across all running downloads, so a single download with bytes
                    // is enough to set the flag.
                    downloadsInfo.haveDownloadedBytes = (
                        downloadsInfo.haveDownloadedBytes or
                            (download.bytesDownloaded > 0)
                        )
                }
                // Removing the id here is what keeps a removed download out of the done count on
                // later passes.
                Download.STATE_REMOVING -> {
                    pendingContentIds -= download.request.id
                    downloadsInfo.haveRemoveTasks = true
                }
            }
        }
        return downloadsInfo
    }

    private fun Download.toDebugString(): CharSequence =
        "track id ${request.id} state $state percentDownloaded $percentDownloaded"

    companion object {
        /**
         * This is the notification id the base service posts under; the update interval below is
         * the time between refreshes, in milliseconds.
         */
        private const val FOREGROUND_NOTIFICATION_ID = 7654

        private const val DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL = 1000L
    }
}
