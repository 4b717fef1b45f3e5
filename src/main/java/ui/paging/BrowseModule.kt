/*
 * Supplies fragment-scoped Hilt bindings for paged browse screens. The first is a
 * PagingStrategyFactory that maps each ListMode to the strategy that loads it. The second is an
 * ActionSink that routes item and category actions through the fragment's router. Fixed list modes
 * use lazily injected strategies, while modes that carry an artist id, year, date or song title
 * build a new strategy from a factory on each call.
 */
package ui.paging

import androidx.fragment.app.Fragment
import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
import app.paging.ArtistAlbumsPagingStrategyFactory
import app.paging.ArtistMostPopularPagingStrategyFactory
import app.paging.ArtistMediaPagingStrategyFactory
import app.paging.ArtistShowsByYearPagingStrategyFactory
import app.paging.ArtistVideosPagingStrategyFactory
import app.paging.BrowseByYearPagingStrategyFactory
import app.paging.BrowseBySongPagingStrategyFactory
import app.paging.MostPopularPagingStrategy
import app.paging.NewFromFavoritesPagingStrategy
import app.paging.PagingStrategyFactory
import app.paging.RecentlyAddedPagingStrategy
import app.paging.Sony360PagingStrategy
import app.paging.WatchVideosPagingStrategy
import app.paging.WeeklyArchivesPagingStrategy
import app.paging.WeeklyArchivesPagingStrategyFactory
import java.lang.ref.WeakReference
import navigation.Pathfinder
import ui.paging.ReleasesPagingFragment.ListMode

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent::class)
object BrowseModule {
    
    /**
     * FragmentScoped, so one factory lambda is shared within a fragment component, and each Lazy
     * inside it returns the same instance on every get.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun provideBrowseFactory(
        sony360: dagger.Lazy<Sony360PagingStrategy>,
        mostPopular: dagger.Lazy<MostPopularPagingStrategy>,
        weeklyArchives: dagger.Lazy<WeeklyArchivesPagingStrategy>,
        newFromFavorites: dagger.Lazy<NewFromFavoritesPagingStrategy>,
        recentlyAdded: dagger.Lazy<RecentlyAddedPagingStrategy>,
        watchVideos: dagger.Lazy<WatchVideosPagingStrategy>,
        artistAlbumsFactory: ArtistAlbumsPagingStrategyFactory,
        artistShowsByYearFactory: ArtistShowsByYearPagingStrategyFactory,
        artistAlbumsFactory2: ArtistMostPopularPagingStrategyFactory,
        artistMediaFactory: ArtistMediaPagingStrategyFactory,
        artistVideosFactory: ArtistVideosPagingStrategyFactory,
        weeklyArchivesFactory: WeeklyArchivesPagingStrategyFactory,
        browseByYearFactory: BrowseByYearPagingStrategyFactory,
        browseBySongFactory: BrowseBySongPagingStrategyFactory
    ): PagingStrategyFactory {
        // The when has no else branch, so it must cover every ListMode, and a new subtype without
        // a branch fails to compile. Object modes come first. The is-branches read their
        // parameters from key and call create each time; for example, ShowsByYear(year) becomes
        // browseByYearFactory.create(year). ArtistShowsByYear and BrowseArtistShowsByYear share
        // one factory and differ only in the ShowOpenedFrom they pass.
        return PagingStrategyFactory { key ->
            when (key) {
                ListMode.Sony360RA -> sony360.get()
                ListMode.MostPopular -> mostPopular.get()
                ListMode.WeeklyArchives -> weeklyArchives.get()
                ListMode.NewFromFavorites -> newFromFavorites.get()
                ListMode.RecentlyAdded -> recentlyAdded.get()
                // RecentlyAddedVideos is served by the WatchVideos strategy.
                ListMode.RecentlyAddedVideos -> watchVideos.get()
                is ListMode.ArtistAlbums -> artistAlbumsFactory.create(key.artistId)
                is ListMode.ArtistShowsByYear -> artistShowsByYearFactory.create(
                    key.artistId,
                    key.year,
                    ShowOpenedFrom.ArtistPageViewAll
                )
                is ListMode.ArtistMostPopular -> artistAlbumsFactory2.create(key.artistId)
                is ListMode.ArtistRecentlyAdded -> artistMediaFactory.create(key.artistId)
                is ListMode.ArtistVideos -> artistVideosFactory.create(key.artistId)
                is ListMode.ShowsByDate -> weeklyArchivesFactory.create(key.date)
                is ListMode.ShowsByYear -> browseByYearFactory.create(key.year)
                is ListMode.ShowsBySong -> browseBySongFactory.create(key.songTitle)
                is ListMode.BrowseArtistShowsByYear -> artistShowsByYearFactory.create(
                    key.artistId,
                    key.year,
                    ShowOpenedFrom.Browse
                )
            }
        }
    }
    
    /**
     * Wraps the fragment in a WeakReference so the dispatcher does not itself keep the fragment
     * reachable.
     */
    @dagger.Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun provideActionDispatcher(fragment: Fragment, catalog: Pathfinder): ActionSink {
        return FragmentActionDispatcher(WeakReference(fragment), catalog)
    }
}
