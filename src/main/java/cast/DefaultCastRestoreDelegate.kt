/*
 * Decides whether a cast session's remote queue can be restored locally, by parsing the receiver's
 * JSON queue info and comparing it with the stored local queue. parse first checks the user, then
 * either tries a single-video match against the remote current item or requires the remote track
 * order to equal the local exposed item ids. On a match it builds a CastRestoreInfo from the local
 * queue, with shuffle and repeat taken from the remote side. Any mismatch or parse failure yields
 * null.
 */
package cast

import app.playback.util.getUuid
import app.cast.restore.CastRestoreInfo
import app.cast.restore.MediaRestoreParser
import app.payload.model.QueueInfoData
import app.playback3.isVideo
import app.preferences.UserPreferences
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.exoplayer2.MediaItem
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import queue.repository.QueueRepository

class DefaultCastRestoreDelegate(
    private val client: UserPreferences,
    private val queueRepository: QueueRepository
) : MediaRestoreParser {
    /**
     * The Gson adapter is built on first use and reused for later parses.
     */
    private val parser = lazy { createParser() }

    /**
     * A queue counts as empty only when it has no track order, no show and no playlist, so a show
     * id alone makes it non-empty.
     */
    private fun isEmptyQueue(queueInfo: QueueInfoData): Boolean =
        queueInfo.trackIdsOrder.isNullOrEmpty() && queueInfo.showId == null && queueInfo.playlistId == null


    private fun getParser(): TypeAdapter<QueueInfoData> = parser.value

    private fun createParser(): TypeAdapter<QueueInfoData> =
        Gson().getAdapter(QueueInfoData::class.java)

    override suspend fun parse(
        json: JSONObject,
        currentQueue: List<MediaItem>,
        remoteMediaClient: RemoteMediaClient?
    ): CastRestoreInfo? {
        // Malformed JSON or an adapter exception gives null instead of throwing.
        val remoteQueueInfoData = runCatching { getParser().fromJson(json.toString()) }.getOrNull()
            ?: return null
        // The user id is converted to an Int and its string is compared with client.getTitle(). A
        // mismatch rejects the restore, and a missing id skips the check.
        remoteQueueInfoData.userId?.let { userId ->
            if (userId.toInt().toString() != client.getTitle())
                return null
        }

        if (isEmptyQueue(remoteQueueInfoData))
            return maybeRestoreVideo(currentQueue, remoteMediaClient)

        val trackIdsOrder = remoteQueueInfoData.trackIdsOrder ?: return null

        val lastKnownLocalQueue = queueRepository.getQueueInfo()
            ?: return null

        // Equal sizes are required because zip below stops at the shorter list, so without this
        // check a prefix match would pass.
        if (trackIdsOrder.size != lastKnownLocalQueue.exposedItems.size)
            return null

        val appQueueIds = lastKnownLocalQueue.exposedItems.map { it.mediaId }
        val remoteQueueIds = trackIdsOrder.map { it.toString() }

        // ensure our queues match in order
        if (remoteQueueIds.zip(appQueueIds).any { it.first != it.second })
            return null

        // convert the remote repeat mode to the local one
        val repeatMode = withContext(Dispatchers.Main) {
            // Remote 1 and 2 map to local 2 and 1, swapped, and remote 3 (all and shuffle) to 2;
            // a null client or status counts as 0, and any other value throws.
            when (remoteMediaClient?.mediaStatus?.queueRepeatMode) {
                null, 0 -> 0
                1, 3 -> 2
                2 -> 1
                else -> throw IllegalArgumentException()
            }
        }

        // The items come from the local queue, not the remote one, and shuffle counts as on only
        // when the remote shuffle mode is 1.
        return CastRestoreInfo(
            originalMediaItems = lastKnownLocalQueue.originalItems,
            activeMediaItems = lastKnownLocalQueue.exposedItems,
            isShuffled = remoteQueueInfoData.shuffleMode == 1,
            repeatMode = repeatMode
        )
    }

    private suspend fun maybeRestoreVideo(currentQueue: List<MediaItem>, remoteMediaClient: RemoteMediaClient?): CastRestoreInfo? =
        withContext(Dispatchers.Main) {
            // Only a one-item local queue can be restored as a video.
            if (currentQueue.size != 1)
                return@withContext null

            val mediaItem = currentQueue.single()
            val currentRemoteItem = withContext(Dispatchers.Main) {
                remoteMediaClient?.currentItem
            }

            // Restores only when that item is a video and its uuid equals the content id of the
            // remote current item. The result has shuffle off and repeat mode 0.
            if (mediaItem.mediaMetadata.isVideo() && mediaItem.getUuid() == currentRemoteItem?.media?.contentId) CastRestoreInfo(
                originalMediaItems = listOf(mediaItem),
                activeMediaItems = listOf(mediaItem),
                isShuffled = false,
                repeatMode = 0
            ) else null
        }
}
