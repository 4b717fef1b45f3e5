/*
 * Implements DownloadManager on top of ExoPlayer's download stack. Commands such as add, remove,
 * pause, resume and requirements are sent as intents to DefaultDownloadService, while lookups read
 * the ExoPlayer manager's download index directly. Command failures are logged and swallowed, so
 * callers receive no error. addDownload bypasses the service and writes a finished record straight
 * into the index for a file that is already on disk.
 */
package app.di

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadCursor
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.offline.WritableDownloadIndex
import com.google.android.exoplayer2.scheduler.Requirements
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.bravatec.downloadmanager.DefaultDownloadService
import timber.log.Timber
import java.io.File
import java.io.IOException
import com.google.android.exoplayer2.offline.DownloadManager as ExoDownloadManager

class DefaultDownloadManager(
  private val context: Context,
  private val downloadManager: ExoDownloadManager,
) : app.di.DownloadManager {
  override fun removeDownload(id: String) {
    try {
      // The final true asks ExoPlayer to start DefaultDownloadService in the foreground; the same
      // flag appears in every send call below.
      DownloadService.sendRemoveDownload(context, DefaultDownloadService::class.java, id, true)
    } catch (e: Exception) {
      Timber.e(e, "Failed to remove download")
    }
  }

  override fun resumeDownloads() {
    try {
      DownloadService.sendResumeDownloads(context, DefaultDownloadService::class.java, true)
    } catch (e: Exception) {
      Timber.e(e, "Failed to resume all downloads")
    }
  }

  @Suppress("UnsafeOptInUsageError")
  override fun addDownload(
    file: File,
    id: String,
  ) {
    // Only a WritableDownloadIndex accepts putDownload; any other index type makes this method
    // quietly do nothing.
    val downloadIndexStore = downloadManager.downloadIndex as? WritableDownloadIndex ?: return
    val uri = Uri.fromFile(file)
    val downloadRequest = DownloadRequest.Builder(
      id,
      uri,
    ).build()
    // Marking the file as 100 percent and its full length as downloaded lets the index report it
    // as finished, with no bytes left to fetch.
    val progressPercentage = 100f
    val downloadProgress = DownloadProgress().apply {
      this.percentDownloaded = progressPercentage
      this.bytesDownloaded = file.length()
    }

    // The arguments are, in order, the request, the completed state, the start time (now), an
    // update time of 0, the content length (file.length(), which is 0 for a missing file), and a
    // stop reason and failure reason of 0 each, followed by the progress.
    val download = Download(
      downloadRequest,
      Download.STATE_COMPLETED,
      System.currentTimeMillis(),
      0L,
      file.length(),
      0,
      0,
      downloadProgress,
    )
    downloadIndexStore.putDownload(download)
  }

  override fun removeAllDownloads() {
    try {
      DownloadService.sendRemoveAllDownloads(context, DefaultDownloadService::class.java, true)
    } catch (e: Exception) {
      Timber.e(e, "Failed to remove all downloads")
    }
  }

  /**
   * Index reads go to storage, so they are moved off the caller's thread onto the IO dispatcher.
   */
  override suspend fun getDownload(id: String): Download? {
    return withContext(Dispatchers.IO) {
      @Suppress("UnsafeOptInUsageError")
      downloadManager.downloadIndex.getDownload(id)
    }
  }

  /**
   * This is a no-op when the index is not writable, the same rule as in addDownload.
   */
  override suspend fun setStatesToRemoving() {
    withContext(Dispatchers.IO) {
      (downloadManager.downloadIndex as? WritableDownloadIndex)?.setStatesToRemoving()
    }
  }

  /**
   * The returned cursor is Closeable, and the caller must close it after reading.
   */
  override suspend fun getDownloads(states: IntArray): DownloadCursor {
    return withContext(Dispatchers.IO) {
      @Suppress("UnsafeOptInUsageError")
      downloadManager.downloadIndex.getDownloads(*states)
    }
  }

  override fun pauseDownloads() {
    try {
      DownloadService.sendPauseDownloads(context, DefaultDownloadService::class.java, true)
    } catch (e: Exception) {
      Timber.e(e, "Failed to pause all downloads")
    }
  }

  override fun addDownloadRequest(request: DownloadRequest) {
    try {
      DownloadService.sendAddDownload(
        context,
        DefaultDownloadService::class.java,
        request,
        true,
      )
    } catch (e: Exception) {
      Timber.e(e, "Failed to add download")
    }
  }

  override fun getCurrentDownloads(): MutableList<Download> {
    @Suppress("UnsafeOptInUsageError")
    return downloadManager.currentDownloads
  }

  /**
   * The blocking counterpart of getDownload: it runs on the caller's thread, and an IOException
   * from the index reaches the caller.
   */
  @Throws(IOException::class)
  override fun getDownloadBlocking(id: String): Download? {
    @Suppress("UnsafeOptInUsageError")
    val downloadIndex = downloadManager.downloadIndex
    return downloadIndex.getDownload(id)
  }

  override fun setRequirements(requirements: Requirements) {
    try {
      DownloadService.sendSetRequirements(
        context,
        DefaultDownloadService::class.java,
        requirements,
        true,
      )
    } catch (e: Exception) {
      Timber.e(e, "Failed to set download requirements")
    }
  }
}
