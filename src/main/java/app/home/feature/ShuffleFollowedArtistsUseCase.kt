/*
 * Builds a playable queue of up to 100 shuffled tracks. invoke fetches the tracks, converts each
 * one using the user's subscription state and wraps them as a queue container. It returns null
 * when the fetch fails or yields no tracks.
 */
package app.home.feature

import api2.ShowsApi
import app.catalog.TrackMapper
import javax.inject.Inject
import dagger.hilt.android.scopes.ViewModelScoped
import net.bravatec.livephish.player.MediaContainer
import queue.QueueItemType
import request.getOrNull
import subscription.SubscriptionProvider
import ui.arch.ResultUnwrapper

@ViewModelScoped
class ShuffleFollowedArtistsUseCase @Inject constructor(
    private val queueRepository: ShowsApi,
    private val playerState: SubscriptionProvider
) : ResultUnwrapper() {

    suspend operator fun invoke(): MediaContainer? {
        val fetched = queueRepository.getShuffledTracks(SHUFFLE_LIMIT).getOrNull()?.itemList

        // An empty list becomes null, so callers get no container rather than an empty queue.
        return fetched
            ?.takeIf { it.isNotEmpty() }
            ?.map { track -> TrackMapper.toTrack(track, playerState.subscription.isUserSubscribed) }
            ?.let {
                MediaContainer(
                    tracks = it,
                    type = QueueItemType.QUEUE
                )
            }
    }

    companion object {
        private const val SHUFFLE_LIMIT = 100
    }
}
