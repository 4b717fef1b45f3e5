package app.util4

import android.content.Context
import android.text.format.Formatter
import model.Recording
import app.catalog.Track
import model.Video
import preferences.AudioQuality
import app.preferences.DownloadSettingsStorage
import settings.SettingsRepository
import storage.StorageProvider

class FreeSpaceChecker(
    private val context: Context,
    private val settings: SettingsRepository,
    private val qualityRepository: DownloadSettingsStorage,
    private val storageProvider: StorageProvider
) {
    @android.annotation.SuppressLint("UsableSpace")
    private fun getUsableSpaceBytes(): Long = storageProvider.downloadDirectory().usableSpace

    /**
     * The hi-res bitrate is used only when hi-res is enabled and the stored download quality is
     * HiRes; every other case estimates at the regular rate.
     */
    private fun checkDownloadSpace(durationSeconds: Int): SpaceCheckResult {
        val prefQuality = qualityRepository.getDownloadQuality(settings.getSettings().isHiResEnabled())
        val quality = when {
            settings.getSettings().isHiResEnabled() -> when (prefQuality) {
                AudioQuality.HiRes -> DownloadBitrate.MQA_SONY_360
                else -> DownloadBitrate.REGULAR
            }

            else -> DownloadBitrate.REGULAR
        }
        // Estimated size is duration in seconds times bytes per second.
        val expectedDownloadSizeBytes = durationSeconds * quality.bytesPerSecond
        val usableSpaceBytes = getUsableSpaceBytes()
        // The comparison is strict, so free space exactly equal to the estimate counts as not
        // enough.
        return if (usableSpaceBytes > expectedDownloadSizeBytes) {
            SpaceCheckResult(isEnough = true)
        } else {
            // The shortfall is reported as readable text, e.g. 500 MB needed with 200 MB free
            // reports 300 MB.
            SpaceCheckResult(
                isEnough = false,
                needToFreeSpace = Formatter.formatFileSize(
                    context,
                    expectedDownloadSizeBytes - usableSpaceBytes
                )
            )
        }
    }

    fun checkTrackSpace(track: Track): SpaceCheckResult =
        checkDownloadSpace(track.duration)

    fun checkRecordingSpace(item: Recording): SpaceCheckResult =
        checkDownloadSpace(item.duration)

    fun checkVideoSpace(video: Video): SpaceCheckResult =
        checkDownloadSpace(video.duration)

}
