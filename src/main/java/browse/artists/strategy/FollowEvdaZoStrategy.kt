/*
 * Supplies the followed-artists browse screen by loading the full catalog and the user's followed
 * list at the same time, then adding images and follow flags. The result goes to the base class
 * for sorting and grouping. Name filtering reuses the base filter and then reports the query to
 * analytics once typing pauses, using a timer that is rebuilt on each call. Selecting an artist
 * opens its detail page with followed artists as the previous screen.
 */
package browse.artists.strategy

import android.content.res.Resources
import app.analytics5.AnalyticsEvents2
import app.api2.ArtistImageApi
import app.api2.ContainerApi
import app.artist3.ArtistItem as BrowseArtist
import app.catalog2.ArtistItem as CatalogArtist
import app.display.DisplayDensity
import app.analytics4.AnalyticsTracker
import evdazo.ArtistDataMapper
import evdazo.EvdaZoNavigator
import evdazo.NavDestination
import evdazo.Section
import followartist.FollowArtistRepository
import response.ArtistResponse as FollowedArtist
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import result.ApiResult
import request.ResultWrapperUtils
import request.getOrNull

class FollowEvdaZoStrategy(
    private val artistRepository: ContainerApi,
    private val followStore: ArtistImageApi,
    private val resources: Resources,
    private val navigator: EvdaZoNavigator,
    private val followedArtistsSource: FollowArtistRepository,
    private val analytics: AnalyticsTracker,
) : EvdaZoStrategy() {

    override fun hasRemoteSource(): Boolean = true

    /**
     * A catalog failure comes back as an error. A failure of the followed list counts as no
     * followed artists.
     */
    override suspend fun loadData(): ApiResult<List<BrowseArtist>> {
        return coroutineScope {
            val artistsDeferred = async { artistRepository.getPlaylists() }
            val followedDeferred = async { followedArtistsSource.getFollowedArtists() }

            val allArtists = when (val allArtistsResult = artistsDeferred.await()) {
                is ApiResult.Error -> return@coroutineScope ResultWrapperUtils.copyError(allArtistsResult)
                is ApiResult.Success -> allArtistsResult.data.orEmpty()
            }

            val followedResult = followedDeferred.await()
            val artistsWithImages = handleSuccess(
                allArtists,
                followedResult.getOrNull()?.itemList.orEmpty(),
            )

            artistsWithImages
        }
    }

    /**
     * The destination argument is not used; the page always opens the same way.
     */
    override fun onArtistSelected(artistId: String, artistName: String, destination: NavDestination) {
        navigator.showSpaceDetail(
            artistId,
            artistName,
            AnalyticsEvents2.ArtistPageEvent.PreviousScreen.FollowedArtists,
        )
    }

    /**
     * Replaced on each scheduleSearch call, because a cancelled Timer cannot schedule new tasks.
     */
    private var debounceTimer = Timer()

    override fun filterByName(query: String): List<Section> {
        return super.filterByName(query).also {
            scheduleSearch(query, it.isEmpty())
        }
    }

    // Reports the search only after typing has paused for a while.
    private fun scheduleSearch(query: String, noResults: Boolean) {
        // Cancelling drops the pending report, so typing "abc" then "abcd" within 1200 ms reports
        // only "abcd". A query under three characters cancels without scheduling anything.
        debounceTimer.cancel()
        debounceTimer = Timer()

        if (query.length >= MIN_QUERY_LENGTH) {
            debounceTimer.schedule(
                createSearchTask(query, noResults),
                SEARCH_DEBOUNCE_MS,
            )
        }
    }

    private fun createSearchTask(query: String, noResults: Boolean): TimerTask {
        return object : TimerTask() {
            /**
             * Runs on the timer's own background thread, not the caller's.
             */
            override fun run() {
                analytics.trackSearchQuery(
                    query,
                    noResults,
                    AnalyticsEvents2.SearchEvent.SearchSource.Onboarding,
                )
            }
        }
    }

    /**
     * Image lookup failures give an empty list, which leaves imageUrl null. Each artist takes the
     * first image with its id and is flagged followed if any followed entry has that id.
     */
    private suspend fun handleSuccess(
        allArtists: List<CatalogArtist>,
        followedArtists: List<FollowedArtist>,
    ): ApiResult.Success<List<BrowseArtist>> {
        // Passes null as the id argument, with the screen's density bucket.
        val artistsWithImages = followStore
            .getArtistImagesByIds(null, DisplayDensity.getDensityBucket(resources))
            .await().getOrNull().orEmpty()

        return ApiResult.Success(
            allArtists.map { artist ->
                ArtistDataMapper.mapShow(
                    artist,
                    artistsWithImages.firstOrNull { it.artistId == artist.artistId }?.imageUrl,
                    followedArtists.any { it.id == artist.artistId },
                )
            },
        )
    }

    companion object {
        private const val MIN_QUERY_LENGTH = 3
        private const val SEARCH_DEBOUNCE_MS = 1200L
    }
}
