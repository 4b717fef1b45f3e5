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
import kotlinx.coroutines.CoroutineScopeKt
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
     * HistoryStateManager runs repository work in the scope returned by CoroutineScopeKt.b(); the queue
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
            repositoryScope = CoroutineScopeKt.b(),
            player = player,
            historyDao = historyDao,
            userIdProvider = userIdProvider,
            streamInfoFactory = streamInfoFactory,
            itemFilter = itemFilter
        )

    @Singleton
    @Provides
    fun providePlayerPreferences(
        keyValueStore: KeyValueStore,
        keyProvider: KeyProvider
    ): PlayerPreferences =
        PlayerPreferences(keyValueStore, keyProvider)

    /**
     * Takes the concrete DefaultQueueRepository provided in RepositoryModule, not the
     * QueueRepository binding.
     */
    @Singleton
    @Provides
    fun provideQueueManager(
        player: Player,
        queueProvider: QueueProvider,
        repository: DefaultQueueRepository,
        itemFilter: ItemFilter
    ): QueueStateManager =
        QueueStateManager(
            repositoryScope = CoroutineScopeKt.b(),
            player = player,
            queueProvider = queueProvider,
            repository = repository,
            itemFilter = itemFilter
        )
}
