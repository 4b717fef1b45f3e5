/*
 * Starts playback of a single radio stream item on the shared player, and keeps the live metadata
 * updater running only while that stream is active. playRadio fetches the stream URL, builds a
 * radio-flagged MediaItem, hands it to the player and sets radioActive. From then on, player
 * callbacks request or release metadata updates, and a switch to a non-radio item ends radio mode.
 * start must be called before any player events arrive here, and release unregisters the listener
 * and cancels launched coroutines.
 */
package radio

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.api2.SessionApi
import tracking.AudioTracker
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.playback3.enableRadio
import app.playback3.isRadio
import app.playback3.setContainerTitle
import app.playback3.setContainerType
import app.playback3.setPath
import metadata.live.MetadataManager
import net.bravatec.multiband.R
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import queue.QueueItemType
import kotlin.coroutines.CoroutineContext

class RadioManager(
  private val context: Context,
  private val streamUrlSource: SessionApi,
  private val metadataUpdater: MetadataManager,
  private val player: Player
) : PlayerEventListener, AudioTracker, CoroutineScope {

  private var job = SupervisorJob()

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job

  /**
   * Set only after the player has been given the radio item. It gates every delayed metadata
   * request, the stop check in onMediaItemsChanged and the loading handling.
   */
  private var radioActive = false

  private val handler = Handler(Looper.getMainLooper())

  companion object {
    // Delay before the first metadata request. The posted callback checks radioActive only when it
    // runs, after this delay.
    private const val METADATA_DELAY_MS = 3000L
    // Fixed media id, so every radio stream item built here carries the same id.
    const val MEDIA_ID = "-10"
  }

  fun playRadio(radioUrl: String? = null) = launch(Dispatchers.Main) {
    Logger.reporter.info("Starting radio playback")

    // The stream URL comes from getAuthToken. On any exception, playback is abandoned with only a
    // log entry, and radioActive and the player are left unchanged.
    val radioStreamUrlString = try {
      streamUrlSource.getAuthToken()
    } catch (e: Exception) {
      Logger.reporter.error(e, "Failed to load radio stream url")
      return@launch
    }

    // Posted before the item is set. The callback reads radioActive only after METADATA_DELAY_MS,
    // so it sees radio as active if the code below has finished by then.
    postMetadataUpdate()

    val radioStreamUri = Uri.parse(radioStreamUrlString)
    onRadioStreamUrlLoaded(radioStreamUri, radioUrl)
  }

  /**
   * radioUrl becomes the item's path. Only the title fields carry text; artist, subtitle,
   * description and container title are empty strings.
   */
  private suspend fun onRadioStreamUrlLoaded(radioStreamUri: Uri, radioUrl: String?) = withContext(Dispatchers.Main) {
    Logger.reporter.info("Radio stream url loaded: $radioStreamUri")

    val radioDisplayTitle = context.getString(R.string.radio_display_title)

    val metadata = MediaMetadata.Builder()
      .setTitle(radioDisplayTitle)
      .setDisplayTitle(radioDisplayTitle)
      .setArtist("")
      .setSubtitle("")
      .setDescription("")
      .build()
      .setPath(radioUrl)
      .setContainerType(QueueItemType.RADIO)
      .setContainerTitle("")
      .enableRadio()

    val item = MediaItem
      .fromUri(radioStreamUri)
      .buildUpon()
      .setMediaId(MEDIA_ID)
      .setMediaMetadata(metadata)
      .build()

    player.setMediaItem(item)
    player.prepare()
    player.play()

    // Set last, so the flag turns true only after play has been called on the prepared item.
    radioActive = true
  }

  /**
   * Runs on the main looper. Each call posts a separate callback, so several can be pending at
   * once.
   */
  private fun postMetadataUpdate() = handler.postDelayed({
    Logger.reporter.info("Requesting initial metadata update")
    if (radioActive) {
      metadataUpdater.requestUpdate()
    }
  }, METADATA_DELAY_MS)

  /**
   * Clears the flag first, so pending delayed callbacks and later loading changes stop requesting
   * updates. It then releases the metadata updater.
   */
  fun stopRadioPlayback() {
    Logger.reporter.info("Radio playback stopped")

    radioActive = false
    metadataUpdater.release()
  }

  /**
   * Cancels the coroutines launched by playRadio and installs a fresh SupervisorJob, so this
   * instance can launch again after start is called.
   */
  override fun release() {
    job.cancel()
    job = SupervisorJob()

    player.removeListener(this)
  }

  override fun onMediaItemsChanged(mediaItem: MediaItem, reason: Int) {
    super.onMediaItemsChanged(mediaItem, reason)
    // While radio is active, any change to an item whose metadata lacks the radio flag ends radio
    // mode.
    if (radioActive && !mediaItem.mediaMetadata.isRadio()) {
      stopRadioPlayback()
    }
  }

  /**
   * Registers this class for player events; release removes it again.
   */
  override fun start() = player.addListener(this)

  override fun onIsLoadingChanged(isLoading: Boolean) {
    super.onIsLoadingChanged(isLoading)
    if (!radioActive) {
      return
    }

    // An update is requested only when the player is loading and the timeline is radio. Any other
    // case releases the updater, for example when loading finishes, or when loading starts on a
    // non-radio timeline.
    val nowLoading = isLoading && player.getCurrentTimeline().isRadio()
    when (nowLoading) {
      true -> postMetadataUpdate()
      false -> metadataUpdater.release()
    }
  }
}
