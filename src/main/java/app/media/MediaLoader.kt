package app.media

import api2.ShowsApi
import app.catalog.TrackMapper
import javax.inject.Inject
import net.bravatec.livephish.player.MediaContainer
import queue.QueueItemType
import request.getOrNull
import subscription.SubscriptionProvider

/**
 * Builds a playable queue of an artist's popular tracks in shuffled order.
 */
class MediaLoader @Inject constructor(
    private val showsApi: ShowsApi,
    private val subscriptionProvider: SubscriptionProvider,
) {

    /** Null when the request fails or the artist has no tracks. */
    suspend fun loadContainer(artistId: String): MediaContainer? =
        showsApi.getShuffledArtistTracks(artistId, SHUFFLE_LIMIT).getOrNull()?.itemList
            ?.takeIf { it.isNotEmpty() }
            ?.map { TrackMapper.toTrack(it, subscriptionProvider.subscription.isUserSubscribed) }
            ?.let { MediaContainer(tracks = it, type = QueueItemType.QUEUE) }

    private companion object {
        const val SHUFFLE_LIMIT = 100
    }
}
