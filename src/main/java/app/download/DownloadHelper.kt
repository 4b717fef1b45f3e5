/*
 * Queues tracks for download in the store that the factory provides, reads progress and known
 * download ids back from it, and manages track files in the app's external music directory that
 * are named by a numeric id plus the suffix "e". addTrack resolves a stream link from a MediaItem
 * built from the track, submits a DownloadRequest that carries the title bytes, then preloads the
 * cover image. deleteOrphanFiles and migrateToExoplayerDownload scan that directory and register
 * matching files with the store; the migration skips ids the store already lists. File operations
 * return early or return empty results when external storage is not mounted.
 */
package app.download

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.net.toUri
import app.catalog.Track
import app.core.FormatUtils
import app.di.DownloadManager
import app.di.DownloadManagerFactory
import app.playback.streaming.DefaultStreamLinkProvider
import app.playback3.MediaBitmapLoader
import app.playback3.setAvailableForSubs
import app.playback3.setContainerId
import app.playback3.setTrackLabel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.Download
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import logging.Logger
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.offline.DownloadCursor

class DownloadHelper(
    private val downloadManager: DefaultStreamLinkProvider,
    private val repository: DownloadManagerFactory,
    private val downloadCache: MediaBitmapLoader,
    private val context: Context
) {
    suspend fun addTrack(
        track: Track
    ) {
        // Order matters: the URL must resolve before the request is queued, and the image preload
        // runs only if the first two steps finish without throwing.
        val uri = getDownloadTrackUrl(track)
        enqueueDownload(track, uri)
        cacheTrackImage(track)
    }

    private fun getDownloadStore(): DownloadManager {
        return repository.controller
    }

    private suspend fun getDownloadTrackUrl(track: Track): String {
        // Track details are applied to the already built metadata
        val metadata: MediaMetadata = MediaMetadata.Builder().build()
            .setTrackLabel(track.label)
            .setContainerId(track.containerId)
            .setAvailableForSubs(track.isAvailable)
        val mediaItem: MediaItem = MediaItem.Builder()
            .setMediaId(track.id)
            .setMediaMetadata(metadata)
            .build()
        return downloadManager.provideStreamLink(mediaItem, true).toString()
    }

    private fun enqueueDownload(track: Track, trackStreamUrl: String) {
        val byteArray: ByteArray = try {
            // A null title gives an empty data array; otherwise the title travels inside the
            // request as UTF-8 bytes.
            track.title?.toByteArray(StandardCharsets.UTF_8) ?: byteArrayOf()
        } catch (e: Exception) {
            Logger.errorReporter.error(e)
            byteArrayOf()
        }
        val uri: Uri = Uri.parse(trackStreamUrl)
        val downloadRequest: DownloadRequest = DownloadRequest.Builder(track.id, uri)
            .setData(byteArray)
            .build()
        // The request id is track.id, which getProgress and getLoadedDownloadsIds later use to
        // find it.
        getDownloadStore().addDownloadRequest(downloadRequest)
    }

    private fun cacheTrackImage(track: Track) {
        val url: String = track.imageUrl ?: return
        this.downloadCache.preload(url.toUri())
    }

    suspend fun getProgress(trackId: String): Int {
        val download: Download? = getDownloadStore().getDownload(trackId)
        // percentDownloaded is truncated, so 99.7 reports 99; an id the store does not know
        // reports 0.
        return download?.percentDownloaded?.toInt() ?: 0
    }

    suspend fun getLoadedDownloadsIds(): HashSet<Int> {
        var downloadCursor: DownloadCursor? = null
        val loadedFilesIds = HashSet<Int>()
        try {
            downloadCursor = getDownloadStore().getDownloads(intArrayOf())
            while (downloadCursor != null && downloadCursor.moveToNext()) {
                // Ids are parsed to Int so they can be compared with the ids that listTrackIds
                // derives from file names.
                loadedFilesIds.add(downloadCursor.download.request.id.toInt())
            }
        } catch (ex: IOException) {
            Logger.errorReporter.error(ex, "Error get loaded downloads Ids")
        } finally {
            // Runs after success and after an IOException; closeQuietly also accepts the null
            // cursor left when getDownloads throws.
            Util.closeQuietly(downloadCursor)
        }
        return loadedFilesIds
    }

    fun deleteTrack(trackId: Int) {
        // Only the "<id>e" file is targeted, both in the music directory and in its temp
        // subdirectory.
        deleteTrackFiles("${trackId}${TEMP_SUFFIX_FIELD}")
    }

    fun deleteOrphanFiles(filesDir: File? = null) {
        val trackIds = getTrackIdsOnDisk(filesDir)
        if (trackIds.isEmpty()) return
        for (id in trackIds) {
            val strId = id.toString()
            val idWithFormat = findDownloadedFileName(
                strId,
                filesDir
            )
            // Files are registered with the store rather than deleted: a file "123e" is added as
            // download "123" pointing at that file.
            if (!idWithFormat.isNullOrBlank()) {
                val file: File = File(filesDir ?: getMusicDirectory(), idWithFormat)
                getDownloadStore().addDownload(file, strId)
            }
        }
    }

    suspend fun migrateToExoplayerDownload() {
        val loadedFilesIds = getTrackIdsOnDisk(null)
        if (loadedFilesIds.isEmpty()) return
        val loadedDownloadsIds = getLoadedDownloadsIds()
        for (id in loadedFilesIds) {
            // Skips ids the store already lists, so a rerun does not call addDownload again for
            // them.
            if (!loadedDownloadsIds.contains(id)) {
                val strId = id.toString()
                val idWithFormat = findDownloadedFileName(
                    strId,
                    null
                )
                if (!idWithFormat.isNullOrBlank()) {
                    val file: File = File(getMusicDirectory(), idWithFormat)
                    getDownloadStore().addDownload(file, strId)
                }
            }
        }
    }

    private fun getTrackIdsOnDisk(filesDir: File?): HashSet<Int> {
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            // A null music directory makes listDownloadFiles return an empty list, which gives an
            // empty id set.
            val dir: File? = filesDir ?: getMusicDirectory()
            return listTrackIds(dir)
        }
        return HashSet()
    }

    private fun findDownloadedFileName(strId: String, filesDir: File?): String? {
        val filename = "$strId$TEMP_SUFFIX_FIELD"
        val tempNotDeletedFile = File(filesDir ?: getMusicDirectory(), filename)
        // Only the suffixed name is checked, so an id whose file is a bare "123" gives null and is
        // skipped.
        return if (tempNotDeletedFile.exists()) filename else null
    }

    private fun getMusicDirectory(): File? {
        return context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
    }

    private fun getTempDirectory(): File {
        val directory = File(getMusicDirectory(), TEMP_DIR_NAME)
        // Creates the temp directory as a side effect, even when the caller is only deleting.
        if (!directory.exists()) directory.mkdir()
        return directory
    }

    fun getAvailableSpace(): String {
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) return ""
        val directory = getMusicDirectory()
        if (directory != null && directory.exists() && directory.isDirectory) {
            // Reports free space on the volume that holds the music directory; every other path
            // returns an empty string.
            return FormatUtils.formatFileSize(directory.freeSpace)
        }
        return ""
    }

    private fun deleteTrackFiles(filename: String) {
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) return
        deleteTrackFile(File(getMusicDirectory(), filename))
        deleteTrackFile(File(getTempDirectory(), filename))
    }

    private fun deleteTrackFile(existingFile: File) {
        if (!existingFile.exists()) return
        val result = existingFile.delete()
        if (!result) Logger.errorReporter.warn("Track %s failed to be deleted", existingFile.name)
    }

    private fun listDownloadFiles(filesDir: File?): List<File> {
        return if (filesDir == null) {
            emptyList()
        } else filesDir.listFiles()?.filter(File::isFile) ?: emptyList()
    }

    private fun listTrackIds(filesDir: File?): HashSet<Int> {
        return listDownloadFiles(filesDir)
            .mapNotNull {
                val fileName = it.name
                // Drops the last character, the expected "e": "123e" gives 123, "cover.jpg"
                // becomes "cover.jp" and is discarded by toIntOrNull, and "1234" would give 123.
                val idStr = fileName.substring(0, fileName.length - 1)
                idStr.toIntOrNull()
            }.toHashSet()
    }

    companion object {
        private const val TEMP_SUFFIX_FIELD = "e"
        private const val TEMP_DIR_NAME = "temp"
    }
}
