/*
 * Provides three application-wide playback singletons: a history manager, player preferences and a
 * queue manager. Each manager gets a new MainScope, so each runs its coroutines on the main
 * dispatcher under its own job. Both managers share the injected Player and ItemFilter. The queue
 * manager takes the concrete DefaultQueueRepository, which is the same instance RepositoryModule
 * binds as QueueRepository.
 */
package app.playback.inject2

import app.history.HistoryTrackDao
import app.playback.filter.ItemFilter
import app.playback.queue3.QueueProvider
import app.playback.ui.Player
import app.prefs.KeyProvider
import app.queue2.PlayerPreferences
import app.queue2.QueueStateManager
import app.storage.KeyValueStore
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import metadata.Titled
import dagger.hilt.components.SingletonComponent
import queue.history.HistoryStateManager
import queue.history.StreamInfoFactory
import queue.repository.DefaultQueueRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {
    /**
     * HistoryStateManager runs repository work in a MainScope(); the queue
     * manager below takes its scope the same way, along with Player and ItemFilter.
     */
    @Singleton
    @Provides
    fun provideController(
        player: Player,
        historyDao: HistoryTrackDao,
        userIdProvider: Titled,
        streamInfoFactory: StreamInfoFactory,
        itemFilter: ItemFilter
    ): HistoryStateManager =
        HistoryStateManager(
            scope = MainScope(),
            player = player,
            historyStore = historyDao,
            userIdProvider = userIdProvider,
            streamInfoFactory = streamInfoFactory,
            mediaFilter = itemFilter
        )

    @Singleton
    @Provides
    fun providePlayerPreferences(
        keyValueStore: KeyValueStore,
        keyProvider: KeyProvider
    ): PlayerPreferences =
        PlayerPreferences(keyValueStore, keyProvider)

    @Singleton
    @Provides
    fun provideQueueManager(
        player: Player,
        queueProvider: QueueProvider,
        repository: DefaultQueueRepository,
        itemFilter: ItemFilter
    ): QueueStateManager =
        QueueStateManager(
            scope = MainScope(),
            player = player,
            stateStore = queueProvider,
            repository = repository,
            itemFilter = itemFilter
        )
}
