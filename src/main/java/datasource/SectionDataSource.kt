/*
 * Hands BatchedLoader two ordered lists of section use cases, one initial and one deferred, and
 * exposes the loader's state, result flow and state stream under the names its callers use. The
 * loader itself decides when each batch runs.
 */
package datasource

import app.batch.BatchedLoader
import app.batch.LoadState
import app.livestreams.EvdaZoUseCase
import app.livestreams.ExclusiveLivestreamsUseCase
import app.livestreams.RecentlyAddedUseCase
import app.livestreams.Sony360UseCase
import app.livestreams.UpcomingLivestreamsUseCase
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import section.SectionData
import section.SectionUseCase

/**
 * Loads the Watch tab's sections: the exclusive and upcoming livestreams first, the rest once
 * those are in. Each section's use case emits its own data.
 */
@ViewModelScoped
class SectionDataSource @Inject constructor(
    exclusiveLivestreams: ExclusiveLivestreamsUseCase,
    upcomingLivestreams: UpcomingLivestreamsUseCase,
    recentlyAdded: RecentlyAddedUseCase,
    evdaZo: EvdaZoUseCase,
    sony360: Sony360UseCase,
) : BatchedLoader<Unit>() {

    override val initialBatches: List<SectionUseCase<Unit>> = listOf(exclusiveLivestreams, upcomingLivestreams)

    override val deferredBatches: List<SectionUseCase<Unit>> = listOf(recentlyAdded, evdaZo, sony360)

    /**
     * Read from the loader on each access rather than stored here, so it always reflects the
     * loader's current value.
     */
    val loadState: LoadState
        get() = state

    val sectionData: Flow<SectionData>
        get() = results

    val status: SharedFlow<LoadState>
        get() = loadStates

    fun start() = cancelBatches()

    fun stop() = restartBatches()
}
