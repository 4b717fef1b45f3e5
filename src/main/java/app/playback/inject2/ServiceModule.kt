package app.playback.inject2

import app.history.HistoryTrackDao
import app.playback.filter.ItemFilter
import app.playback.queue3.QueueProvider
import app.playback.ui.Player
import app.prefs.KeyProvider
import app.queue2.PlayerPreferences
import app.queue2.QueueStateManager
import app.storage.KeyValueStore
import du.f_2
import dw.s0_2
import metadata.Titled
import mr.a_2
import queue.history.HistoryStateManager
import queue.history.StreamInfoFactory
import queue.repository.DefaultQueueRepository
import tq.h_2
import tq.i_2
import vq.e_2

@h_2
@e_2(a_2::class)
object ServiceModule {
    /**
     * HistoryStateManager runs repository work in the scope returned by s0_2.b(); the queue
     * manager below takes its scope the same way, along with Player and ItemFilter.
     */
    @f_2
    @i_2
    fun provideController(
        player: Player,
        historyDao: HistoryTrackDao,
        userIdProvider: Titled,
        streamInfoFactory: StreamInfoFactory,
        itemFilter: ItemFilter
    ): HistoryStateManager =
        HistoryStateManager(
            repositoryScope = s0_2.b(),
            player = player,
            historyDao = historyDao,
            userIdProvider = userIdProvider,
            streamInfoFactory = streamInfoFactory,
            itemFilter = itemFilter
        )

    @f_2
    @i_2
    fun providePlayerPreferences(
        keyValueStore: KeyValueStore,
        keyProvider: KeyProvider
    ): PlayerPreferences =
        PlayerPreferences(keyValueStore, keyProvider)

    /**
     * Takes the concrete DefaultQueueRepository provided in RepositoryModule, not the
     * QueueRepository binding.
     */
    @f_2
    @i_2
    fun provideQueueManager(
        player: Player,
        queueProvider: QueueProvider,
        repository: DefaultQueueRepository,
        itemFilter: ItemFilter
    ): QueueStateManager =
        QueueStateManager(
            repositoryScope = s0_2.b(),
            player = player,
            queueProvider = queueProvider,
            repository = repository,
            itemFilter = itemFilter
        )
}
