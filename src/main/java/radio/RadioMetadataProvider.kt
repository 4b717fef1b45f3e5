/*
 * Supplies live metadata for the radio stream whenever the metadata manager asks for it, and
 * schedules when the manager should ask again. fetchMetadata reads the player's current item for
 * its path and URI, and fetches the latest radio details. It merges these into a new MediaItem,
 * then derives a delay from the track's duration and start timestamp. Finally it arms a Timer
 * whose task calls requestUpdate on the manager. Only one timer is held at a time, and release
 * cancels it.
 */
package radio

import android.content.Context
import android.net.Uri
import app.api2.SessionApi
import app.catalog.RadioMetadata
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import app.playback3.getDuration
import app.playback3.enableRadio
import app.playback3.getPath
import app.playback3.setBusinessModel
import app.playback3.setContainerId
import app.playback3.setContainerType
import app.playback3.setDuration
import app.playback3.setEventDetails
import app.playback3.setPath
import app.playback3.setPerformanceDate
import app.playback3.setSharingTitle
import app.playback3.setShowName
import app.playback3.setTrackStartTs
import app.playback3.setVenueCity
import app.playback3.setVenueName
import app.playback3.setVenueState
import app.playback3.getTrackStartTs
import metadata.live.MetadataManager
import metadata.live.MetadataProvider
import app.playback.ui.Player
import queue.QueueItem
import queue.QueueItemType
import subscription.SubscriptionProvider
import app.util5.DateFormatter
import app.util5.capitalizeWords
import app.util5.removeQuotes
import java.util.Timer
import java.util.TimerTask

/**
 * [RadioMetadataProvider] builds the current radio [MediaItem] from the player's current item
 * and the latest radio details, and schedules the next metadata update.
 */
open class RadioMetadataProvider(
  private val context: Context,
  private val sessionApi: SessionApi,
  private val subscriptionProvider: SubscriptionProvider,
  private val player: Player
) : MetadataProvider {

  /**
   * Holds the single pending update timer. It is replaced on every schedule and cleared by
   * release.
   */
  private var timer: Timer? = null

  override suspend fun fetchMetadata(metadataManager: MetadataManager): MediaItem? {
    // The player is read on the main thread; immediate avoids a redispatch if the call is already
    // there. The current item's URI and path are copied into the rebuilt item.
    val currentItem = withContext(Dispatchers.Main.immediate) { player.getCurrentMediaItem() }
    val path = currentItem.mediaMetadata.getPath()
    val uri = currentItem.localConfiguration?.uri
    // With no details, the method returns null and arms no timer from this call.
    val radioDetails = sessionApi.getAccountStatus() ?: return null
    val mediaItem = buildLiveMediaItem(radioDetails, path, uri)

    // The delay is computed and the Timer created on the IO dispatcher. The returned item is built
    // beforehand and does not depend on this step.
    withContext(Dispatchers.IO) {
      val delay = computeUpdateDelay(mediaItem, metadataManager)
      scheduleTimer(delay, metadataManager)
    }

    return mediaItem
  }

  private fun createUpdateTask(metadataManager: MetadataManager): TimerTask {
    return MetadataUpdateTask(metadataManager)
  }

  /**
   * The business model stored on each item reflects the subscription state at fetch time.
   */
  private fun accessLevel(): QueueItem.AccessLevel =
    if (isSubscriber()) QueueItem.AccessLevel.Subscription else QueueItem.AccessLevel.Free

  private fun isSubscriber(): Boolean {
    val subscription = subscriptionProvider.subscription
    return subscription.isSubscribed
  }

  /**
   * Open so that subclasses can change the scheduling. Remaining time is the duration minus the
   * time since the track start, so end is roughly start plus duration. Example: duration 240000
   * ms, started 100000 ms ago, gives a delay of about 140 s. A zero duration uses
   * LIVE_UPDATE_DELAY_MS, 30 s. Any result, including a negative one for a track already past its
   * end, is raised to at least 15 s.
   */
  open fun computeUpdateDelay(mediaItem: MediaItem, metadataManager: MetadataManager): Long {
    Logger.reporter.info("Scheduling next update")
    val metadata = mediaItem.mediaMetadata
    var duration = metadata.getDuration()
    val now = System.currentTimeMillis()
    val started = metadata.getTrackStartTs()
    val elapsedTime = now - started

    duration -= elapsedTime

    val end = System.currentTimeMillis() + duration
    val startTime = metadata.getTrackStartTs()
    val currentTime = System.currentTimeMillis()

    Logger.reporter.info("${metadata.title} was started at ${DateFormatter.formatTime(context, startTime)}")
    Logger.reporter.info("${metadata.title} ends at ${DateFormatter.formatTime(context, end)}")

    // end and currentTime come from separate clock reads, so the delay can differ from the
    // remaining duration by a few milliseconds.
    val delay = when (metadata.getDuration()) {
      0L -> LIVE_UPDATE_DELAY_MS
      else -> end - currentTime
    }

    val minimumDelay = delay.coerceAtLeast(MIN_UPDATE_DELAY_MS)
    // Truncated to whole seconds, and used only for the log.
    val delaySeconds = minimumDelay / 1_000

    Logger.reporter.info("Delaying update for ${delaySeconds} seconds")

    return minimumDelay
  }

  /**
   * Cancelling the previous Timer first drops its pending task. Repeated fetches therefore leave
   * at most one scheduled update from this provider.
   */
  private fun scheduleTimer(delay: Long, metadataManager: MetadataManager) {
    timer?.cancel()
    timer = Timer().apply {
      schedule(createUpdateTask(metadataManager), delay)
    }
  }

  /**
   * Strips quotes from the title and capitalises the artist. eventDetails is reused as album,
   * subtitle, show name and event details. The track start comes from lastModifiedInMs, which
   * computeUpdateDelay depends on.
   */
  private fun buildLiveMediaItem(
    radioDetails: RadioMetadata,
    path: String?,
    uri: Uri?
  ): MediaItem {
    val metadata = MediaMetadata.Builder()
      .setArtist(radioDetails.artistName.capitalizeWords())
      .setAlbumTitle(radioDetails.eventDetails)
      .setTitle(radioDetails.title.removeQuotes())
      .setDisplayTitle(radioDetails.title.removeQuotes())
      .setSubtitle(radioDetails.eventDetails)
      .setArtworkUri(radioDetails.fullImageUrl?.let { Uri.parse(it) })
      .build()
      .enableRadio()
      .setDuration(radioDetails.durationInMs)
      .setContainerId(radioDetails.showId.toString())
      .setContainerType(QueueItemType.RADIO)
      .setShowName(radioDetails.eventDetails)
      .setEventDetails(radioDetails.eventDetails)
      .setBusinessModel(accessLevel())
      .setPerformanceDate(radioDetails.performanceDate)
      .setTrackStartTs(radioDetails.lastModifiedInMs)
      .setSharingTitle(radioDetails.performanceDate?.let { DateFormatter.format(it) } ?: radioDetails.eventDetails)
      .setVenueName(radioDetails.venueName)
      .setVenueCity(radioDetails.venueCity)
      .setVenueState(radioDetails.venueState)
      .setPath(path)

    // The URI comes from the current player item, not from radioDetails; the media id is the track
    // id.
    return MediaItem.Builder()
      .setUri(uri)
      .setMediaId(radioDetails.trackId.toString())
      .setMediaMetadata(metadata)
      .build()
  }

  /**
   * Cancels any pending update. The next fetchMetadata call arms a new timer.
   */
  override fun release() {
    timer?.cancel()
    timer = null
  }

  /**
   * Runs on the Timer's own background thread, so requestUpdate is called off the main thread.
   */
  private class MetadataUpdateTask(
    private val metadataManager: MetadataManager
  ) : TimerTask() {
    override fun run() {
      metadataManager.requestUpdate()
      Logger.reporter.info("Requesting metadata update")
    }
  }

  companion object {
    /**
     * Used when the track duration is zero.
     */
    private const val LIVE_UPDATE_DELAY_MS = 30_000L
    /**
     * Lower bound for every delay, so this timer fires at most once every 15 s.
     */
    private const val MIN_UPDATE_DELAY_MS = 15_000L
  }
}
