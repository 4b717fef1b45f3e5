/*
 * Creates a single DefaultQueueRepository from session, preference and storage dependencies, and
 * publishes that same instance under the QueueRepository interface too.
 */
package app.playback.inject2

import app.db.queue.QueueTrackDao
import app.queue2.PlayerPreferences
import app.queue2.TrackRepository
import javax.inject.Singleton
import metadata.Titled
import dagger.hilt.components.SingletonComponent
import queue.repository.DefaultQueueRepository
import queue.repository.QueueRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    @Provides
    @Singleton
    fun provideCoordinator(
        userSession: Titled,
        trackRepository: TrackRepository,
        playerState: PlayerPreferences,
        queueStore: QueueTrackDao
    ): DefaultQueueRepository =
        DefaultQueueRepository(
            userSession = userSession,
            queueStore = trackRepository,
            playerState = playerState,
            trackRepository = queueStore
        )

    @Provides
    @Singleton
    fun bindCoordinator(coordinator: DefaultQueueRepository): QueueRepository = coordinator
}
