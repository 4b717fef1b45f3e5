/*
 * Records each media item the player moves away from into a per-user history store, capping that
 * store at a fixed size. Position events from the listener added in start are filtered and written
 * on an IO coroutine, with excess rows trimmed after each insert; release stops recording.
 */
package queue.history

import app.history.HistoryTrack
import app.history.HistoryTrackDao
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import tracking.AudioTracker
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player.PositionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import metadata.Titled
import app.playback.filter.ItemFilter
import logging.Logger

class HistoryStateManager(
   private val scope: CoroutineScope,
   private val player: Player,
   private val historyStore: HistoryTrackDao,
   private val userIdProvider: Titled,
   private val streamInfoFactory: StreamInfoFactory,
   private val mediaFilter: ItemFilter,
) : PlayerEventListener, AudioTracker
{
   override fun onPositionDiscontinuity(oldPosition: PositionInfo,
                                        newPosition: PositionInfo,
                                        reason: Int)
   {
      super.onPositionDiscontinuity(oldPosition, newPosition, reason)

      // A change of either media id or playlist index counts as leaving the old item, so the same
      // item at another index is still recorded.
      if(oldPosition.mediaItem?.mediaId != newPosition.mediaItem?.mediaId ||
         newPosition.mediaItemIndex != oldPosition.mediaItemIndex)
      {
         // The item being left is recorded, not the one being entered; with no old item there is
         // nothing to record.
         val item = oldPosition.mediaItem ?: return

         if(!mediaFilter.isExcludedItem(item))
         {
            scope.launch(Dispatchers.IO) { addToHistory(item) }
         }
      }
   }

   private suspend fun addToHistory(mediaItem: MediaItem)
   {
      val userId = userIdProvider.getTitle()

      val info = streamInfoFactory.create(mediaItem, userId)

      // An empty title stops the write; an error is reported with the suppression flag and the
      // metadata bundle instead.
      if(info.title.isEmpty())
      {
         Logger.reportError(IllegalStateException(), "Broken media item, is casting: " + player.isPlaybackSuppressed() + ", metadata: " + mediaItem.mediaMetadata.toBundle())

         return
      }

      historyStore.insertTrack(info)

      val total = historyStore.countTracks(userId)

      // For example, a count of 103 gives trimHistory(3), while a count of 100 or less leaves the
      // store unchanged.
      if(total <= MAX_HISTORY_SIZE)
      {
         return
      }

      trimHistory(total - MAX_HISTORY_SIZE)
   }

   private suspend fun trimHistory(excessCount: Int)
   {
      val userId = userIdProvider.getTitle()

      val oldest = historyStore.loadRecentTracks(userId, excessCount)

      historyStore.deleteTracks(oldest)
   }

   override fun start()
   {
      player.addListener(this)
   }

   override fun release()
   {
      player.removeListener(this)
   }

   fun deleteAll()
   {
      scope.launch(Dispatchers.IO) {
         historyStore.clearAll()
      }
   }

   fun observeHistory(): Flow<List<HistoryTrack>>
   {
      // The user id is read once, so the returned flow stays bound to the user current at call
      // time.
      return historyStore.observeTracks(userIdProvider.getTitle())
   }

   companion object
   {
      private const val MAX_HISTORY_SIZE = 100
   }
}
