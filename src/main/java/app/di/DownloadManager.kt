/*
 * Contract for adding, pausing, resuming, removing and querying offline media downloads. Lookups
 * come in suspending forms and one blocking form.
 */
package app.di

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadCursor
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.scheduler.Requirements
import java.io.File
import java.io.IOException

interface DownloadManager {
  fun removeDownload(id: String)

  fun resumeDownloads()

  /**
   * Registers a file that is already on disk as a download under the given id.
   */
  fun addDownload(
    file: File,
    id: String,
  )

  fun removeAllDownloads()

  suspend fun getDownload(id: String): Download?

  suspend fun setStatesToRemoving()

  /**
   * The contract allows a null cursor, though DefaultDownloadManager always returns the index's
   * cursor.
   */
  suspend fun getDownloads(states: IntArray): DownloadCursor?

  fun pauseDownloads()

  fun addDownloadRequest(request: DownloadRequest)

  fun getCurrentDownloads(): MutableList<Download>

  @Throws(IOException::class)
  fun getDownloadBlocking(id: String): Download?

  fun setRequirements(requirements: Requirements)
}
