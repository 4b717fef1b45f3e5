/*
 * Registers fourteen home shelf use cases with BatchedLoader, four in the initial batch and ten in
 * the deferred one. It republishes the loader's section results, load states and current state
 * under names the home screen calls. Only the followed-artists, calendar and trending shelves are
 * kept as fields, because the follow, day-selection and banner actions go straight to them rather
 * than through the loader.
 */
package app.homefeed

import app.batch.BatchedLoader
import app.batch.LoadState
import app.home.feature.BrimeRexUseCase
import app.home.feature.CalendarUpcomingLivestreamsUseCase
import app.home.feature.ContinueListeningUseCase
import app.home.feature.FeaturedArtistsUseCase
import app.home.feature.FollowedArtistsUseCase
import app.home.feature.MostPopularUseCase
import app.home.feature.NewFromFavoritesUseCase
import app.home.feature.PromoBannerUseCase
import app.home.feature.PromotedUseCase
import app.home.feature.RecentlyAddedUseCase
import app.home.feature.RecommendedShowsUseCase
import app.home.feature.SiriusAvailableContentUseCase
import app.home.feature.TrendingForYouUseCase
import app.home.feature.WeeklyArchivesUseCase
import calendar3.CalendarDayData
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import recommendation.RecommendationItem
import section.SectionData
import section.SectionUseCase

/**
 * Loads every home shelf: the shelves at the top of the feed first, the rest once those are in.
 * Each shelf's use case emits its own section, so one failing shelf leaves the others standing.
 */
@ViewModelScoped
internal class FullLoadUseCase @Inject constructor(
    promoBanner: PromoBannerUseCase,
    private val followedArtists: FollowedArtistsUseCase,
    newFromFavorites: NewFromFavoritesUseCase,
    continueListening: ContinueListeningUseCase,
    recentlyAdded: RecentlyAddedUseCase,
    private val calendarUpcomingLivestreams: CalendarUpcomingLivestreamsUseCase,
    mostPopular: MostPopularUseCase,
    promoted: PromotedUseCase,
    private val trendingForYou: TrendingForYouUseCase,
    recommendedShows: RecommendedShowsUseCase,
    featuredArtists: FeaturedArtistsUseCase,
    weeklyArchives: WeeklyArchivesUseCase,
    brimeRex: BrimeRexUseCase,
    siriusAvailableContent: SiriusAvailableContentUseCase,
) : BatchedLoader<Unit>() {

    /**
     * Each list gives its shelves to the loader in this order. Moving a use case from one list to
     * the other changes which batch loads it.
     */
    override val initialBatches: List<SectionUseCase<Unit>> =
        listOf(promoBanner, followedArtists, newFromFavorites, continueListening)

    override val deferredBatches: List<SectionUseCase<Unit>> = listOf(
        recentlyAdded, calendarUpcomingLivestreams, mostPopular, promoted, trendingForYou,
        recommendedShows, featuredArtists, weeklyArchives, brimeRex, siriusAvailableContent
    )

    /**
     * Read-only view of the loader's current state.
     */
    val loadState: LoadState
        get() = state

    /** Attaches the shelves' listeners (BatchedLoader.cancelBatches calls each onReset). */
    fun start() = cancelBatches()

    /** Detaches the listeners and stops the shelves' work (BatchedLoader.restartBatches calls each cancel). */
    fun clear() = restartBatches()

    /**
     * Sections from every shelf come out of this one flow.
     */
    fun sectionFlow(): Flow<SectionData> = results

    fun loadStateFlow(): SharedFlow<LoadState> = loadStates

    /**
     * The loader takes a Unit parameter, so params carries no data.
     */
    suspend fun loadFull(params: Unit) = load(params)

    /**
     * Follow and unfollow act directly on the trending shelf's use case, outside the batch load.
     */
    suspend fun followArtist(artist: RecommendationItem.Artist) = trendingForYou.followArtist(artist)

    suspend fun unfollowArtist(artist: RecommendationItem.Artist) = trendingForYou.unfollowArtist(artist)

    suspend fun selectCalendarDay(day: CalendarDayData) = calendarUpcomingLivestreams.selectDay(day)

    /**
     * Marks the followed-artists shelf as seen through its own use case.
     */
    suspend fun dismissFollowBanner() = followedArtists.markFollowedSeen()
}
