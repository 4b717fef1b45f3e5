/*
 * Turns a ContainerKey into a list of player MediaItems. loadMediaItems picks one of three private
 * builders by key type. Each builder fetches data from its source, unwraps the result with
 * getOrNull, and wraps the tracks in a MediaContainer. It then hands the container to the
 * MediaItemConverter, passing the key's source as the path. A failed call or missing data gives an
 * empty list, not an exception. Only an unsupported key type throws.
 */
package automotive2

import app.catalog.TrackMapper
import request.getOrNull
import com.google.android.exoplayer2.MediaItem
import app.di.factory.ShowRepository
import app.playback3.MediaItemConverter
import model.Track as RecordedTrack
import net.bravatec.livephish.player.MediaContainer
import queue.QueueItemType
import mediakey.ContainerKey
import mediakey.ContainerType
import subscription.SubscriptionProvider
import api2.ShowsApi
import app.api2.UserDataApi

class MediaLoader(
        private val releaseSource: ShowRepository,
        private val playlistSource: UserDataApi,
        private val myMixSource: ShowsApi,
        private val session: SubscriptionProvider,
        private val mediaItemBuilder: MediaItemConverter,
) {
    /**
     * Asks for PAGE_SIZE shuffled tracks. An empty list stops the chain before any container is
     * built, so the result is empty. The subscriber flag is read once per call and applied to
     * every mapped track.
     */
    private suspend fun createMyMixMediaItems(path: String): List<MediaItem> {
        return myMixSource.getShuffledTracks(PAGE_SIZE)
                .getOrNull()
                ?.itemList
                ?.takeIf(List<RecordedTrack>::isNotEmpty)
                ?.map { TrackMapper.toTrack(it, isSubscriber = session.subscription.isSubscribed) }
                ?.let { MediaContainer(it, QueueItemType.QUEUE) }
                ?.let { mediaItemBuilder.createFromContainer(it, null, path = path) }
                .orEmpty()
    }

    /**
     * The playlist details are turned into a container directly; a failed request gives an empty
     * list.
     */
    private suspend fun createPlaylistMediaItems(playlistId: String, path: String): List<MediaItem> {
        return playlistSource.getPlaylistDetails(playlistId)
                .getOrNull()
                ?.toMediaContainer()
                ?.let { mediaItemBuilder.createFromContainer(it, null, path = path) }
                .orEmpty()
    }

    /**
     * Looks the release up by the key's id with no session id; a failed search gives an empty
     * list.
     */
    private suspend fun createReleaseMediaItems(id: String, path: String): List<MediaItem> {
        return releaseSource.searchShows(id, sessionId = null)
                .getOrNull()
                ?.toMediaContainer()
                ?.let { mediaItemBuilder.createFromContainer(it, null, path = path) }
                .orEmpty()
    }

    /**
     * Any type other than Playlist, Release or MyMix throws IllegalArgumentException, with the
     * encoded key in the message.
     */
    suspend fun loadMediaItems(key: ContainerKey): List<MediaItem> {
        return when (key.type) {
            ContainerType.Playlist -> createPlaylistMediaItems(key.id, key.source)
            ContainerType.Release -> createReleaseMediaItems(key.id, key.source)
            ContainerType.MyMix -> createMyMixMediaItems(key.source)
            else -> throw IllegalArgumentException("Unknown type to play: ${ContainerKeySerializer.encodeKey(key)}")
        }
    }

    companion object {
        private const val PAGE_SIZE = 100
    }
}
