/*
 * Builds the artist page's most-popular section. loadData fetches one page of accessible
 * containers for the artist from PassService and maps each one to a release item, taking its flags
 * from the Sony360Gate lookups. A non-empty list is returned as a header, a recommendations
 * carousel and a 40-size spacer. The errors that copyErrors gathers into a local list decide
 * between this success path, an error result and an empty result.
 */
package app.artist.section

import android.content.res.Resources
import app.artist.Sony360Gate
import app.artist2.ArtistUseCaseBase
import app.artist2.ArtistUseCaseBase.Params as ArtistParams
import app.home.section2.HeaderData
import app.home.section2.RecommendationsCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import renmefen.RenmeFenProvider
import javax.inject.Inject
import net.bravatec.multiband.R
import pass.service.PassService
import policy.HomeSections
import recommendation.toReleaseItem
import request.ResultWrapperUtils
import subscription.SubscriptionProvider
import result.ApiResult

class ArtistMostPopularUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val repository: PassService,
    private val mapper: Sony360Gate,
) : ArtistUseCaseBase(subscriptionProvider, renmeFenProvider, resources) {

    override val defaultFilter = HomeSections.CollectionFilter.MostPopular.instance

    override suspend fun loadData(params: ArtistParams): ApiResult<List<SectionItem>> {
        // copyErrors reports errors into this list, and it is created per call, so no error
        // carries over from an earlier load.
        val errorList = ArrayList<ApiResult.Error<*>>()

        val response = repository.fetchAccessibleContainers(
            artistId = params.artistId,
            pageSize = pageSize
        ).copyErrors(errorList)

        // A null response with no recorded error yields an empty result.
        if (errorList.isEmpty() && response != null)
            return response.itemList
                .map { artist ->
                    artist.toReleaseItem(
                        canBePlayed = mapper.isFeatureAvailable(artist.id) == true,
                        isLocked = mapper.isStreamable(artist.id) == true,
                        section = defaultFilter,
                        includeTitle = false,
                        includeSony360 = !isLoggedIn
                    )
                }
                .ifEmpty { return emptyResult() }
                .let { itemList ->
                    listOf(
                        HeaderData(
                            resources.getString(R.string.most_popular),
                            (response.totalCount ?: 0) > pageSize,
                            defaultFilter
                        ),
                        RecommendationsCarouselData(itemList, defaultFilter),
                        SpaceData(SpaceSize.Size40)
                    )
                }.wrapItems()
        else
            return ResultWrapperUtils.instance.copyError<Any?, List<SectionItem>>(errorList.lastOrNull() ?: return emptyResult())
                .errorResult()
    }


}
