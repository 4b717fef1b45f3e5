package app.playback.inject2

import app.db.queue.QueueTrackDao
import app.queue2.PlayerPreferences
import app.queue2.TrackRepository
import du.f_2
import metadata.Titled
import mr.a_2
import queue.repository.DefaultQueueRepository
import queue.repository.QueueRepository
import tq.h_2
import tq.i_2
import vq.e_2

@h_2
@e_2(a_2::class)
object RepositoryModule {
    /**
     * Builds the concrete repository, which is injected by its own type and also exposed as
     * QueueRepository below.
     */
    @i_2
    @f_2
    fun provideCoordinator(
        userSession: Titled,
        trackRepository: TrackRepository,
        playerState: PlayerPreferences,
        queueStore: QueueTrackDao
    ): DefaultQueueRepository =
        DefaultQueueRepository(
            userSession = userSession,
            trackRepository = trackRepository,
            playerState = playerState,
            queueStore = queueStore
        )

    /**
     * Hands back the injected instance as QueueRepository without creating a new one.
     */
    @i_2
    @f_2
    fun bindCoordinator(coordinator: DefaultQueueRepository): QueueRepository = coordinator
}
