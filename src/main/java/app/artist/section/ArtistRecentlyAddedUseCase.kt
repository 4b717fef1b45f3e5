/*
 * Builds the artist page's recently-added section from the media service's recent releases for the
 * artist, of any content type and limited to one page. Each release becomes release data whose
 * flags come from the Sony360Gate lookups. A non-empty list is returned as a header, a releases
 * carousel and a 40-size spacer. Any recorded error turns the result into an error instead.
 */
package app.artist.section

import android.content.res.Resources
import app.artist.Sony360Gate
import app.artist2.ArtistUseCaseBase
import app.artist2.ArtistUseCaseBase.Params as ArtistParams
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.HeaderData
import app.home.section2.SpaceSize
import app.release.toReleaseData
import renmefen.RenmeFenProvider
import javax.inject.Inject
import media.MediaService as ReleaseRepository
import net.bravatec.multiband.R
import policy.HomeSections
import releasetype.ReleaseArtistIds
import request.ResultWrapperUtils
import subscription.SubscriptionProvider
import result.ApiResult

class ArtistRecentlyAddedUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val repository: ReleaseRepository,
    private val mapper: Sony360Gate,
) : ArtistUseCaseBase(subscriptionProvider, renmeFenProvider, resources) {

    override val defaultFilter = HomeSections.CollectionFilter.RecentlyAdded.instance

    override suspend fun loadData(params: ArtistParams): ApiResult<List<SectionItem>> {
        val errorList = ArrayList<ApiResult.Error<*>>()

        val response = repository.getArtistRecentReleases(
            artistId = params.artistId,
            contentType = ReleaseArtistIds.ANY,
            offset = 0, limit = pageSize
        ).copyErrors(errorList)

        // A null response with no recorded error yields an empty result; otherwise the error
        // branch reports the last recorded error.
        if (errorList.isEmpty() && response != null)
            return response.itemList
                .map {
                    it.toReleaseData(
                        isLivePlayable = mapper.isFeatureAvailable(it.id) == true,
                        isHighlighted = mapper.isStreamable(it.id) == true,
                        sectionSource = defaultFilter,
                        showArtistName = false,
                        hasVideo = !isLoggedIn
                    )
                }
                .ifEmpty { return emptyResult() }
                .let { itemList ->
                    listOf(
                        HeaderData(
                            resources.getString(R.string.recently_Added),
                            (response.totalCount ?: 0) > pageSize,
                            defaultFilter
                        ),
                        ReleasesCarouselData(itemList, defaultFilter),
                        SpaceData(SpaceSize.Size40)
                    )
                }.wrapItems()
        else
            return ResultWrapperUtils.instance.copyError<Any?, List<SectionItem>>(errorList.lastOrNull() ?: return emptyResult())
                .errorResult()
    }

}
