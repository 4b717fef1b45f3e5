/*
 * Loads an artist's header image and follow state together, keeps them in fragmentResult, and
 * toggles following with an immediate update. The toggle inverts whatever state is cached, so
 * loadData should fill fragmentResult first; before that, it inverts ArtistData.empty. Each toggle
 * publishes the new state through publishState, and publishes again only to undo it when the
 * request fails.
 */
package app.artist2

import android.content.res.Resources
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.api2.ArtistImageApi
import app.artist.Sony360Gate
import app.display.DisplayDensity
import followartist.FollowArtistRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import request.ResultWrapperUtils
import result.ApiResult
import usecase.DataUseCase

/**
 * UseCase for artist profile (header + follow).
 */
class ArtistDataUseCase @Inject constructor(
    private val artistRepository: ArtistImageApi,
    private val followRepository: FollowArtistRepository,
    private val followAnalytics: AnalyticsTracker,
    private val displayConfig: Sony360Gate,
    resources2: Resources,
) : DataUseCase<String, ArtistData>() {

    /**
     * Both methods read and write this state. A successful load replaces it whole, and each toggle
     * copies it with a new isFollowed.
     */
    private var fragmentResult: ArtistData = ArtistData.empty

    /**
     * The density bucket is read from resources2 once, on first use, and sent with every image
     * request.
     */
    private val artworkSpec by lazy { DisplayDensity.getDensityBucket(resources2) }

    suspend fun updateFollowedStatus(artistId: String, artistName: String, artworkUrl: String?) {
        withContext(Dispatchers.IO) {
            // Show the new state at once and roll it back if the request fails
            val isFollowed = !fragmentResult.isFollowed
            fragmentResult = fragmentResult.copy(isFollowed = isFollowed)
            publishState(fragmentResult)
            // For example, a cached true gives isFollowed false, so unfollowArtist is called. Only
            // an ApiResult.Success counts as done.
            val success = if (isFollowed)
                followRepository.followArtist(artistId) is ApiResult.Success
            else
                followRepository.unfollowArtist(artistId) is ApiResult.Success
            if (success) {
                val action = if (isFollowed) AnalyticsEvents2.FollowEvent.FollowAction.Followed
                             else AnalyticsEvents2.FollowEvent.FollowAction.Unfollowed
                // Analytics are sent only after the server has accepted the change.
                followAnalytics.trackFollowing(artistId, artistName, action, artworkUrl)
            } else {
                // !isFollowed is the value held before the toggle.
                fragmentResult = fragmentResult.copy(isFollowed = !isFollowed)
                publishState(fragmentResult)
            }
        }
    }

    override suspend fun loadData(artistId: String): ApiResult<ArtistData> {
        val errors = mutableListOf<ApiResult.Error<*>>()
        // Both requests run in parallel; failed ones add their error to errors
        val imageResult = async { applyLoadResult(artistRepository.getArtistImage(artistId, artworkSpec), errors) }
        val followResult = async { applyLoadResult(followRepository.checkFollowing(artistId), errors) }
        val artistImageUrl = imageResult.await()?.imageUrl ?: ""
        val isFollowing = followResult.await()?.isFavorite ?: false
        // Only the first error is reported, and fragmentResult keeps its earlier value, so a
        // failed reload leaves the old state in place.
        if (errors.isNotEmpty()) return failure(ResultWrapperUtils.copyError(errors.first()))
        fragmentResult = ArtistData("", artistImageUrl, isFollowing, displayConfig.isCached(), displayConfig.isStreaming(), null)
        return success(fragmentResult)
    }
}
