/*
 * Fetches a live audio stream link from the show service and starts it on the shared player. The
 * public play method launches a coroutine on the IO dispatcher, gets the link through
 * getSubscriberStreamUrl, wraps it with buildMediaSource, and then hands the item to the player on
 * the main thread. If fetching fails, the error is logged, onError is called, and the coroutine
 * stops without touching the player. Every coroutine runs under the manager's own scope, which is
 * tied to a single Job.
 */
package playback.liveaudio

import android.net.Uri
import app.playback3.enableLiveAudio
import app.playback3.setBusinessModel
import app.playback3.setContainerId
import app.playback3.setContainerType
import app.playback3.setHls
import app.playback3.setPath
import app.playback3.setPerformanceDate
import app.playback3.setShowName
import app.preferences.UserPreferences
import app.util5.DateFormatter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import net.bravatec.livephish.playback.error.EmptyStreamLinkException
import queue.QueueItem
import queue.QueueItemType
import request.getOrThrow
import shows.ShowService

class BrimeRexManager(
    private val audioPlayer: app.playback.ui.Player,
    private val urlBuilder: UserPreferences,
    private val streamApi: ShowService,
) : CoroutineScope {

    /**
     * Parent of every coroutine launched from this scope, so cancelling it would stop any fetch
     * still in flight.
     */
    private var job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private fun buildMediaSource(
        params: LiveAudioStreamParams,
        streamLink: String,
        audioPath: String?
    ): MediaItem {
        val formattedDate = DateFormatter.formatShortDate(params.date)
        // Standard fields are set in the builder, and the app's extension setters are chained onto
        // the built metadata. The HLS flag is true when ExoPlayer infers HLS from the link, for
        // example one ending in .m3u8.
        val metadata = MediaMetadata.Builder()
            .setArtworkUri(Uri.parse(params.coverUrl))
            .setTitle(params.venue)
            .setDisplayTitle(params.venue)
            .setArtist(params.artistName)
            .setSubtitle(params.date + ", " + params.venue)
            .setDescription(params.date)
            .build()
            .setContainerType(QueueItemType.LIVE_AUDIO)
            .setContainerId(params.id)
            .setShowName("$formattedDate, ${params.venue}")
            .setPerformanceDate(DateFormatter.parseDate(formattedDate))
            .enableLiveAudio()
            .setBusinessModel(QueueItem.AccessLevel.Free)
            .setPath(audioPath)
            .setHls(com.google.android.exoplayer2.util.Util.inferContentType(streamLink) == com.google.android.exoplayer2.C.CONTENT_TYPE_HLS)
        // The media id reuses the stream id, so the player item and the queue container share one
        // id.
        return MediaItem.fromUri(Uri.parse(streamLink))
            .buildUpon()
            .setMediaId(params.id)
            .setMediaMetadata(metadata)
            .build()
    }

    private suspend fun getSubscriberStreamUrl(liveAudioStreamParams: LiveAudioStreamParams): String {
        val id = liveAudioStreamParams.id
        val skuId = liveAudioStreamParams.skuId
        val deviceId = urlBuilder.deviceId
        val platformId = 2

        // getOrThrow turns a failed request into an exception, which play catches.
        val streamLinkResponse = streamApi.getVenueShows(id, skuId, deviceId, platformId).getOrThrow()
        // A null response, a missing link or a zero-length link all end in
        // EmptyStreamLinkException, so the caller never gets an empty URL.
        return streamLinkResponse?.streamLink?.takeIf { it.length > 0 }
            ?: throw EmptyStreamLinkException("Failed to fetch url for $liveAudioStreamParams")
    }

    fun play(
        params: LiveAudioStreamParams,
        audioPath: String?,
        onStreamReady: () -> Unit,
        onError: (String?) -> Unit
    ) {
        // Catching Exception here covers both request failures and the empty-link case from
        // getSubscriberStreamUrl.
        launch(Dispatchers.IO) {
            val streamUrl = try {
                getSubscriberStreamUrl(params)
            } catch (t: Exception) {
                timber.log.Timber.e(
                    t,
                    "Failed to load live audio stream url. id=${params.id}, " +
                            "title = ${params.containerTitle}, " +
                            "artist id=${params.artistId}, name=${params.artistName}"
                )
                // onError runs on the IO thread, so a caller that updates the UI must switch
                // threads itself.
                onError(t.message)
                return@launch
            }

            val audioSource = buildMediaSource(params, streamUrl, audioPath)
            // Called on the IO thread after the item is built, which is before the player has been
            // given it.
            onStreamReady()

            // Runs on the main thread, apart from the fetch above.
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                // Set, prepare, then play: ExoPlayer needs a prepared item before playback can
                // start.
                audioPlayer.setMediaItem(audioSource)
                audioPlayer.prepare()
                audioPlayer.play()
            }
        }
    }
}
