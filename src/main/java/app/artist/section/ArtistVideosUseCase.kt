/*
 * Builds the videos section of an artist page. loadData fetches shows for the artist from the
 * container API and turns each into release data flagged through the Sony360Gate checks. It then
 * returns a header, a carousel of at most pageSize items and a spacer. Failures are gathered by
 * passing an errors list to extractValue. pageSize, extendedPageSize, resources and the wrap
 * helpers come from ArtistUseCaseBase.
 */
package app.artist.section

import android.content.res.Resources
import app.api2.ContainerApi
import app.artist.Sony360Gate
import app.artist2.ArtistUseCaseBase
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.release.toReleaseData
import javax.inject.Inject
import renmefen.RenmeFenProvider
import dagger.hilt.android.scopes.ViewModelScoped
import net.bravatec.multiband.R
import policy.HomeSections
import request.ResultWrapperUtils
import result.ApiResult
import subscription.SubscriptionProvider
import app.artist2.ArtistUseCaseBase.Params as ArtistParams

@ViewModelScoped
class ArtistVideosUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val repository: ContainerApi,
    private val textNormalizer: Sony360Gate
):
    ArtistUseCaseBase(subscriptionProvider, renmeFenProvider, resources) {

    private val viewType = HomeSections.CollectionFilter.Videos.instance

    override val defaultFilter: HomeSections.CollectionFilter.Videos
        get() = viewType

    override suspend fun loadData(params: ArtistParams): ApiResult<List<SectionItem>> {
        val errors = mutableListOf<ApiResult.Error<*>>()
        // Requests extendedPageSize rather than pageSize so the header can tell whether more
        // videos exist than the carousel shows.
        val response = repository.getShowsByYear(offset = 1, limit = extendedPageSize, artistId = params.artistId)
        val list = response.extractValue(errors)

        if (errors.isEmpty() && list != null) {
            val videos = list.map {
                // A null id is passed as an empty string, with both checks given true as their
                // default.
                it.toReleaseData(
                    isLivePlayable = textNormalizer.isFeatureAvailable(it.id ?: "", defaultValue = true),
                    isHighlighted = textNormalizer.isStreamable(it.id ?: "", defaultValue = true),
                    sectionSource = defaultFilter)
            }
            if (videos.isEmpty()) return emptyWrapper()

            // If pageSize were 10 and 12 videos came back, the flag is true and the carousel below
            // keeps the first 10.
            val header = HeaderData(resources.getString(R.string.videos), videos.size > pageSize, defaultFilter)
            val topVideos = videos.take(pageSize)
            val videosCarouselData = ReleasesCarouselData(topVideos, defaultFilter)
            val space = SpaceData(SpaceSize.Size40)
            val items = listOf(header, videosCarouselData, space)
            return wrapItems(items)
        }

        // Reports the most recently recorded error as the section's failure.
        return wrapError(ResultWrapperUtils.copyError(errors.last()))
    }
}
