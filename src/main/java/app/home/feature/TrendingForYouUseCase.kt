/*
 * Builds the trending-for-you home shelf and keeps the follow state of its artist cards in step
 * with follow requests. fetchData returns the empty wrapper when offline and a copied error when
 * the fetch fails. An empty list gives an empty-state block, and otherwise fetchData returns a
 * header, a carousel and a spacer, with artists from the cached followed list marked as followed.
 * The converted list is stored in trendingItems. followArtist and unfollowArtist rewrite that list
 * before the request goes out, emit it again, and reverse the change when the request does not
 * succeed. Analytics record recommendation availability and each follow action.
 */
package app.home.feature

import android.content.res.Resources
import api2.ShowsApi
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.home.section2.EmptyRecommendationsData
import app.home.section2.HeaderData
import app.home.section2.RecommendationsCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.util4.ConnectivityMonitor
import renmefen.RenmeFenProvider
import followartist.FollowArtistRepository
import net.bravatec.multiband.R
import policy.HomeSections
import recommendation.RecommendationItem
import recommendation.toRecommendation
import request.ResultWrapperUtils
import subscription.SubscriptionProvider
import section.SectionUseCase
import result.ApiResult
import java.util.concurrent.CopyOnWriteArrayList

@dagger.hilt.android.scopes.ViewModelScoped
class TrendingForYouUseCase @javax.inject.Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val artistRepository: ConnectivityMonitor,
    private val recommendationSource: ShowsApi,
    private val followApi: FollowArtistRepository,
    private val analyticsTracker: AnalyticsTracker,
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources) {

    companion object {
        private const val START_OFFSET = 0
        private const val MIN_RECOMMENDATIONS = 3
        private const val PAGE_SIZE = 20
    }

    /**
     * Holds the list last built by fetchData; setFollowState rewrites it, so follow toggles start
     * from what was last shown.
     */
    private val trendingItems = CopyOnWriteArrayList<RecommendationItem>()
    private val uiState = HomeSections.Shelf.TrendingForYou

    override val section get() = uiState

    /**
     * Reports Available when the fetched list has at least one entry, otherwise NotAvailable.
     */
    private fun updateAvailability(available: Boolean) {
        analyticsTracker.trackStatusChange(
            if (available) AnalyticsEvents2.RecommendationsEvent.RecommendationsStatus.Available
            else AnalyticsEvents2.RecommendationsEvent.RecommendationsStatus.NotAvailable
        )
    }

    // Applies the follow state optimistically and reverts it when the request fails
    private suspend fun applyFollowStateWithRollback(
        artist: RecommendationItem.Artist,
        followed: Boolean,
        action: suspend () -> ApiResult<*>,
    ): Boolean {
        setFollowState(artist, followed)
        val wr = action()
        // Any result other than Success, such as an Error, sets the opposite state and emits a
        // second time; the Boolean tells the caller whether the request succeeded.
        if (wr !is ApiResult.Success) {
            setFollowState(artist, !followed)
        }
        return wr is ApiResult.Success
    }

    private suspend fun setFollowState(artist: RecommendationItem.Artist, followed: Boolean) {
        // Matching is by artistId, so every artist card with that id changes, while non-artist
        // items pass through unchanged.
        val updated = trendingItems.map {
            if (it is RecommendationItem.Artist && it.artistId == artist.artistId)
                it.copy(isFollowed = followed)
            else it
        }
        trendingItems.clear()
        trendingItems.addAll(updated)
        emitItems(buildItems(updated))
    }

    private fun buildItems(recommendations: List<RecommendationItem>) = listOf(
        HeaderData(resources.getString(R.string.trending_for_you), false, uiState),
        RecommendationsCarouselData(recommendations, uiState),
        SpaceData(SpaceSize.Size40),
    )

    suspend fun followArtist(artist: RecommendationItem.Artist) = run {
        // The event is tracked before the request, so it is logged even when the request fails and
        // the state is reversed.
        analyticsTracker.trackFollowing(
            artist.artistId,
            artist.artistName,
            AnalyticsEvents2.FollowEvent.FollowAction.Followed,
            "home - trending for you",
        )
        applyFollowStateWithRollback(artist, followed = true) {
            followApi.followArtist(artist.artistId)
        }
    }

    suspend fun unfollowArtist(artist: RecommendationItem.Artist) = run {
        analyticsTracker.trackFollowing(
            artist.artistId,
            artist.artistName,
            AnalyticsEvents2.FollowEvent.FollowAction.Unfollowed,
            "home - trending for you",
        )
        applyFollowStateWithRollback(artist, followed = false) {
            followApi.unfollowArtist(artist.artistId)
        }
    }

    override suspend fun fetchData(param: Unit): ApiResult<List<SectionItem>> {
        // Offline, the section returns empty without fetching or tracking availability.
        if (!artistRepository.isOnline()) return emptyWrapper()
        val errors = mutableListOf<ApiResult.Error<*>>()

        // extractValue receives the errors list, and fetchData checks it next: any entry it gains,
        // or a null item list, takes the error path.
        val recommendations = extractValue(
            recommendationSource.getTrendingRecommendations(START_OFFSET, PAGE_SIZE),
            errors
        )?.itemList

        if (errors.isNotEmpty() || recommendations == null) {
            return wrap(ResultWrapperUtils.copyError<Any?, List<SectionItem>>(errors.last()))
        }

        // Availability is tracked only after a successful fetch.
        updateAvailability(recommendations.isNotEmpty())

        // Followed artist ids come from the cache; a null cache counts as no followed artists.
        val followedArtists = followApi.getCachedFollowedArtists().orEmpty().map { it.id }

        if (recommendations.isEmpty()) {
            val followedCount = followedArtists.size
            return wrapItems(
                listOf(
                    when {
                        // With 2 followed artists the shelf shows EmptyRecommendationsData(2);
                        // with 3 or more it shows the header with the not-ready subtitle.
                        followedCount < MIN_RECOMMENDATIONS -> EmptyRecommendationsData(followedCount)
                        else -> HeaderData(
                            title = resources.getString(R.string.trending_for_you),
                            canViewAll = false,
                            section = uiState,
                            subtitle = resources.getString(R.string.recommendations_not_ready),
                        )
                    },
                    SpaceData(SpaceSize.Size40),
                )
            )
        }

        // mapNotNull drops any entry that toRecommendation does not convert, and every card is
        // built with isLocked false.
        val recommendationsList = recommendations.mapNotNull {
            it.toRecommendation(resources, uiState, isTrialActive, isLocked = false)
        }.map { item ->
            if (item is RecommendationItem.Artist && item.artistId in followedArtists) {
                item.copy(isFollowed = true)
            } else {
                item
            }
        }

        // The cache is replaced before returning, so later follow toggles work on this list.
        trendingItems.clear()
        trendingItems.addAll(recommendationsList)

        return wrapItems(buildItems(recommendationsList))
    }
}
