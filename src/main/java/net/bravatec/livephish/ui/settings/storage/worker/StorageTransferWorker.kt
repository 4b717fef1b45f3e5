/*
 * Moves the app's stored downloads to a new folder named in the input data, as a foreground
 * WorkManager job, and then points the download and player settings at the new music folder.
 * doWork copies the parent of the current cache directory, removes orphan files from the copy, and
 * hands off to reconfigPlayerSettings. Every return path in doWork ends in handleFinishState,
 * which stops progress updates, deletes whichever tree is no longer needed, posts the result
 * notifications and logs analytics. While the copy runs, a Timer posts to the main thread every
 * five seconds, and each tick rebuilds the progress notification by comparing the size of the new
 * folder with totalSizeBytes.
 */
package net.bravatec.livephish.ui.settings.storage.worker

import app.analytics4.AnalyticsTracker
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.di.DownloadManagerFactory
import app.di.StorageConfig
import app.download.DownloadHelper
import app.download.LocalPlayListsController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import app.db.model.OfflineState
import net.bravatec.multiband.R
import downloadmanager.notification.DownloadNotificationHelper
import downloadmanager.notification.NotificationInfo
import app.playback.ui.Player
import app.preferences.DownloadSettingsStorage
import timber.log.Timber
import app.util4.getFolderSize
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import kotlin.concurrent.timer

@HiltWorker
class StorageTransferWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val storagePathSetter: DownloadSettingsStorage,
    private val fileCleaner: DownloadHelper,
    private val playerConfig: DownloadManagerFactory,
    private val playerSettings: Player,
    private val connectivity: StorageConfig,
    private val libraryRepository: LocalPlayListsController,
    private val analytics: AnalyticsTracker,
) : CoroutineWorker(context, workerParams) {

    /**
     * Unique per package, for example "<package>.StorageTransferWorker"; the same id is used to
     * create the channel and to build notifications.
     */
    private val channelId = "${context.packageName}.$TAG"
    private val notificationHelper = DownloadNotificationHelper(context, channelId)
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Lets ProgressTimerTask move notification updates from the timer thread onto the main thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Set to true in handleFinishState; once true, progress notifications show 100 and skip the
     * folder walk.
     */
    private var finished = false

    private var startTimeMillis: Long? = null
    /**
     * Stays null when the copy is skipped, so the progress maths and analytics fall back to
     * defaults.
     */
    private var totalSizeBytes: Long? = null
    private var progressTimer: Timer? = null

    /**
     * The channel must exist before getForegroundInfo posts the first notification.
     */
    init {
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        val channelName = context.getString(NOTIFICATION_TITLE_RES)
        val channel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Percent is bytes already in the new folder times 100 divided by the total, for example 100
     * of 400 bytes gives 25. When indeterminate is set or the total is zero, it reports 100, which
     * also avoids dividing by zero.
     */
    private fun buildProgressNotification(indeterminate: Boolean): Notification {
        val total = totalSizeBytes ?: 100
        val done = if (indeterminate || total == 0L) {
            100
        } else {
            val done = getNewFilePath()
                ?.let { File(it) }
                ?.walk()
                ?.filter { it.isRegularFile() }
                ?.map { it.getFileSize() }
                ?.sum()
                ?: 0

            done * 100 / total
        }

        val info = NotificationInfo(done.toInt(), false)
        return notificationHelper.buildProgressNotification(
            R.drawable.ic_download,
            null,
            NOTIFICATION_TITLE_RES,
            null,
            info,
        )
    }

    private fun getNewFilePath(): String? {
        return inputData.getString(NEW_FILE_PATH_KEY)
    }

    /**
     * The first notify reuses the foreground id so the progress notification is replaced; the
     * outcome text goes out under NOTIFICATION_ID + 1.
     */
    private suspend fun finishNotification(result: TransferResult) {
        withContext(Dispatchers.Main) {
            val endNotification = notificationHelper.buildNotificationWithIcon(
                R.drawable.ic_download,
                null,
                null,
                NOTIFICATION_TITLE_RES,
            )
            notificationManager.notify(NOTIFICATION_ID, endNotification)

            val contentTextRes = when (result) {
                TransferResult.Success -> R.string.downloads_transfer_completed_successfully
                TransferResult.Failure -> R.string.transfer_failed
                TransferResult.Cancel -> R.string.transfer_was_canceled
            }
            val resultNotification = notificationHelper.buildNotificationWithIcon(
                R.drawable.ic_download,
                null,
                null,
                contentTextRes,
            )
            notificationManager.notify(NOTIFICATION_ID + 1, resultNotification)
        }
    }

    /**
     * The data-sync service type is passed only on API 29 and above, otherwise 0; passing finished
     * makes a late call show 100.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val foregroundType =
            if (Build.VERSION.SDK_INT >= 29) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0
        return ForegroundInfo(NOTIFICATION_ID, buildProgressNotification(finished), foregroundType)
    }

    /**
     * finished is set before the timer is cancelled, so an updater already queued on the main
     * handler also shows 100. unusedFilesPath is the old root on a successful copy and the partial
     * new copy on failure or cancel. Failure data keeps all input data plus the error or cancel
     * flag.
     */
    private suspend fun handleFinishState(
        result: TransferResult,
        unusedFilesPath: File?,
        errorMessage: String?,
    ): Result {
        finished = true

        progressTimer?.cancel()

        unusedFilesPath?.deleteRecursively()

        finishNotification(result)

        val res = when (result) {
            TransferResult.Success -> Result.success()
            TransferResult.Failure -> Result.failure(
                Data.Builder()
                    .putAll(inputData)
                    .putString(ERROR_KEY, errorMessage)
                    .build()
            )

            TransferResult.Cancel -> Result.failure(
                Data.Builder()
                    .putAll(inputData)
                    .putBoolean(CANCEL_KEY, true)
                    .build()
            )
        }

        logMigrationCompleted(result)
        return res
    }

    /**
     * Integer division truncates, for example 12,500 ms gives 12 s and 5,000,000 bytes gives 4 MB.
     * The track count is the number of tracks currently in the Loaded offline state.
     */
    private suspend fun logMigrationCompleted(result: TransferResult) {
        val timePassedMillis = startTimeMillis?.let { System.currentTimeMillis() - it } ?: 0
        val timePassedSeconds = timePassedMillis / MILLIS_PER_SECOND
        val totalMegaBytes = (totalSizeBytes ?: 0) / BYTES_PER_MB
        val tracksCount = libraryRepository.getTrackIdsByOfflineStates(listOf(OfflineState.Loaded)).size

        analytics.trackDownloadResult(
            result == TransferResult.Success,
            timePassedSeconds.toInt(),
            tracksCount,
            totalMegaBytes.toInt()
        )
    }

    /**
     * The download manager is released before the storage path changes, and the current player
     * item is reloaded on the main thread. A null unusedFilesPath marks the branch where no copy
     * was made, so loaded tracks are reloaded instead. This method always ends as Success.
     */
    private suspend fun reconfigPlayerSettings(
        musicStoragePath: File,
        unusedFilesPath: File?,
    ): Result {
        playerConfig.release2()
        storagePathSetter.storagePath = musicStoragePath.path

        withContext(Dispatchers.Main) {
            playerSettings.reloadCurrentItem()
        }

        if (unusedFilesPath == null) {
            libraryRepository.reloadAllLoadedTracksFromUnreachableSDCard()
        }

        return handleFinishState(TransferResult.Success, unusedFilesPath, null)
    }

    /**
     * startTimeMillis is set first so every outcome, even the missing-path failure, logs an
     * elapsed time.
     */
    override suspend fun doWork(): Result {
        startTimeMillis = System.currentTimeMillis()

        val newFilesPath = getNewFilePath() ?: return handleFinishState(
            TransferResult.Failure,
            null,
            context.getString(R.string.storage_transfer_failure_reason_new_path),
        )
        val newFilesPathFile = File(newFilesPath)
        // For example, a new path of "/x/app" gives "/x/app/download" as the music folder.
        val newMusicStoragePathFile = File("$newFilesPath/download")

        try {
            // Promotes the job to foreground before any long copy starts.
            setForeground(getForegroundInfo())

            // When external storage is reported unavailable, the copy is skipped and only settings
            // are switched.
            if (!connectivity.isExternalStorageAvailable) {
                // unusedFilesPath is null here, so nothing is deleted and the track reload runs.
                return reconfigPlayerSettings(newMusicStoragePathFile, null)
            }

            val currentMusicStoragePathFile = connectivity.cacheDirectory

            totalSizeBytes = currentMusicStoragePathFile.getFolderSize()

            // The timer thread is non-daemon. The first tick comes after 5 s, then one every 5 s,
            // until handleFinishState cancels it.
            progressTimer = Timer(TAG, false).apply {
                val pTask = ProgressTimerTask(this@StorageTransferWorker)
                schedule(pTask, PROGRESS_INTERVAL_MS, PROGRESS_INTERVAL_MS)
            }

            val commonAppRootPathFile =
                currentMusicStoragePathFile.parentFile ?: return handleFinishState(
                    TransferResult.Failure,
                    null,
                    context.getString(R.string.storage_transfer_failure_reason_cant_find),
                )

            // Each yield is a point where cancellation can surface as CancellationException, which
            // is handled below.
            yield()

            // Copy the whole app storage root to the new location, stopping at the first error
            var copyError = ""
            // Any existing destination is wiped so the copy and the progress walk start from
            // empty.
            if (newFilesPathFile.exists()) {
                newFilesPathFile.deleteRecursively()
            }
            // Only the error handler's message is kept; TERMINATE stops at the first failure and
            // makes copyRecursively return false.
            val copied = commonAppRootPathFile.copyRecursively(newFilesPathFile, true) { _, e ->
                copyError = e.message ?: ""
                Timber.e(e)
                OnErrorAction.TERMINATE
            }
            if (!copied) {
                // The partial copy is passed on for deletion.
                return handleFinishState(TransferResult.Failure, newFilesPathFile, copyError)
            }

            yield()

            fileCleaner.deleteOrphanFiles(newFilesPathFile)

            yield()

            // The old root is deleted only after settings point at the new location.
            return reconfigPlayerSettings(newMusicStoragePathFile, commonAppRootPathFile)
        } catch (e: CancellationException) {
            // NonCancellable lets the suspending cleanup (main-thread notifications, analytics
            // query) finish even though the job is cancelled.
            return withContext(NonCancellable) {
                handleFinishState(TransferResult.Cancel, newFilesPathFile, null)
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Any other exception is a Failure, and the new folder tree is removed.
            return handleFinishState(TransferResult.Failure, newFilesPathFile, e.message)
        }
    }

    enum class TransferResult {
        Success,
        Failure,
        Cancel
    }

    private fun File.isRegularFile(): Boolean {
        return isFile
    }

    private fun File.getFileSize(): Long {
        return length()
    }

    /**
     * Runs on the Timer's own thread and only posts a fresh updater to the main handler.
     */
    class ProgressTimerTask(private val worker: StorageTransferWorker) : TimerTask() {
        override fun run() {
            val notifUpdater = NotificationUpdater(worker)
            worker.mainHandler.post(notifUpdater)
        }
    }

    /**
     * Walks the new folder on the main thread and updates the foreground notification in place
     * through the shared id.
     */
    private class NotificationUpdater(private val worker: StorageTransferWorker) : Runnable {
        override fun run() {
            val progressNotification = worker.buildProgressNotification(worker.finished)
            worker.notificationManager.notify(NOTIFICATION_ID, progressNotification)
        }
    }

    companion object {
        /**
         * Input key for the destination path; ERROR_KEY and CANCEL_KEY appear only in failure
         * output data.
         */
        const val NEW_FILE_PATH_KEY = "newFilePathKey"

        const val ERROR_KEY = "errorKey"
        const val CANCEL_KEY = "cancelKey"

        const val TAG = "StorageTransferWorker"
        private val NOTIFICATION_TITLE_RES = R.string.tracks_transferring
        private const val NOTIFICATION_ID = 8439
        private const val PROGRESS_INTERVAL_MS = 5_000L
        private const val MILLIS_PER_SECOND = 1_000
        private const val BYTES_PER_MB = 1024 * 1024L
    }
}
