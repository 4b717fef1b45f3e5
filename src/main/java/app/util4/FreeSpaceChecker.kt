/*
 * Estimates whether a download fits in the free space of the configured cache directory. Every
 * public check reduces its item to a duration in seconds and passes it to checkDownloadSpace. That
 * method picks a byte rate from the subscription and the stored quality preference, multiplies the
 * two, and compares the result with usable space.
 */
package app.util4

import android.content.Context
import android.text.format.Formatter
import app.catalog.Playlist
import app.catalog.RecordDetails
import app.catalog.Track
import app.preferences.DownloadSettingsStorage
import subscription.SubscriptionProvider
import app.di.StorageConfig

class FreeSpaceChecker(
    private val context: Context,
    private val settings: SubscriptionProvider,
    private val qualityRepository: DownloadSettingsStorage,
    private val storageProvider: StorageConfig
) {
    @android.annotation.SuppressLint("UsableSpace")
    private fun getUsableSpaceBytes(): Long = storageProvider.cacheDirectory.usableSpace

    private fun checkDownloadSpace(durationSeconds: Int): SpaceCheckResult {
        val prefQuality = qualityRepository.resolveQuality(settings.getSubscription().canStreamHighQuality())
        // The higher rate is chosen only when the subscription allows high quality and the
        // resolved preference is HiRes. Every other combination uses REGULAR.
        val quality = when {
            settings.getSubscription().canStreamHighQuality() -> when (prefQuality) {
                app.preferences.AudioQuality.HiRes -> AudioQuality.MQA_SONY_360
                else -> AudioQuality.REGULAR
            }

            else -> AudioQuality.REGULAR
        }
        // Estimated size is duration times the chosen rate. For example, 300 s at 1,000 bytes/s
        // gives 300,000 bytes.
        val expectedDownloadSizeBytes = durationSeconds * quality.bytesPerSecond
        val usableSpaceBytes = getUsableSpaceBytes()
        // The comparison is strict, so usable space exactly equal to the estimate counts as not
        // enough.
        return if (usableSpaceBytes > expectedDownloadSizeBytes) {
            SpaceCheckResult(isEnough = true)
        } else {
            // The shortfall is the estimate minus usable space, formatted as a readable size
            // string for display.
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

    fun checkRecordingSpace(item: RecordDetails): SpaceCheckResult =
        checkDownloadSpace(item.duration)

    fun checkVideoSpace(video: Track): SpaceCheckResult =
        checkDownloadSpace(video.duration)

    /**
     * For playlists, the whole running time is checked at once.
     */
    fun checkPlaylistSpace(playlist: Playlist): SpaceCheckResult =
        checkDownloadSpace(playlist.totalRunningTime)

}
