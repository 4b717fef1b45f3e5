/*
 * Reacts to SD card eject and mount broadcasts, but only for the volume that holds the track
 * cache, doing the work in the injected playback-scoped coroutine scope on the IO dispatcher. On
 * eject it notifies the listener manager, stops the player on the main thread, then calls
 * release2. On mount it calls release2, checks for tracks marked Loaded and measures the cache
 * folder on IO, then on the main thread reloads the current item if playback has started and
 * reports the card as mounted or unmounted.
 */
package net.bravatec.livephish.alviRia

import android.content.Context
import android.content.Intent
import app.dao.TrackDao
import app.db.model.OfflineState
import app.di.DownloadManagerFactory
import app.di.StorageConfig
import app.di.factories.PlaybackScope
import app.playback.lifecycle.PlaybackLifecycleManager
import app.playback.ui.Player
import app.alviria.SdCardStateBaseReceiver
import app.alviria.SdCardStateListenerManager
import app.util4.getFolderSize
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SDCardStateReceiver : SdCardStateBaseReceiver() {
  @Inject
  lateinit var trackDownloader: SdCardStateListenerManager

  @Inject
  lateinit var storageMonitor: PlaybackLifecycleManager

  @Inject
  lateinit var playbackController: Player

  @Inject
  lateinit var cacheLocator: StorageConfig

  @Inject
  lateinit var trackStore: DownloadManagerFactory

  @Inject
  lateinit var libraryRepo: TrackDao

  @Inject
  @PlaybackScope
  lateinit var cacheStorage: CoroutineScope

  override fun onReceive(context: Context?, intent: Intent?) {
    // Must stay first, because Hilt sets the injected fields inside super.onReceive, and reading
    // them earlier would throw UninitializedPropertyAccessException.
    super.onReceive(context, intent)
    intent ?: return
    // A null intent or an intent with no data path ends handling with nothing launched.
    val path = intent.data?.path ?: return
    cacheStorage.launch(Dispatchers.IO) {
      val cacheDirectory = cacheLocator.cacheDirectory
      // Only react to events for the volume that holds the track cache.
      if (path.isEmpty() || !cacheDirectory.path.contains(path)) {
        return@launch
      }
      // Actions other than eject and mounted fall through with no effect.
      when (intent.action ?: return@launch) {
        Intent.ACTION_MEDIA_EJECT -> {
          withContext(Dispatchers.Main) {
            trackDownloader.onSdCardUnmounted()
            playbackController.stop()
          }
          trackStore.release2()
        }
        Intent.ACTION_MEDIA_MOUNTED -> {
            trackStore.release2()
            // The database query and the folder walk stay on IO, ahead of the switch to the main
            // thread.
            val tracksOnSdCard = libraryRepo
                .getTrackIdsByOfflineStates(listOf(OfflineState.Loaded))
                .isNotEmpty()
            val folderSize = cacheDirectory.getFolderSize()
            withContext(Dispatchers.Main) {
              if (storageMonitor.isStarted) {
                playbackController.reloadCurrentItem()
              }
              // Stored tracks but an empty cache folder means the card is not really usable.
              if (tracksOnSdCard && folderSize == 0L) {
                trackDownloader.onSdCardUnmounted()
              } else {
                trackDownloader.onSdCardMounted()
              }
            }
          }
      }
    }
  }
}
