/*
 * Builds the artist page's top-songs section. loadData searches one page of passes for the artist
 * and turns each item into top-song data carrying the stream state that the Sony360Gate reports
 * for its container. The result is a header, a top-songs carousel and a 40-size spacer. Recorded
 * errors produce an error result instead, built from the last error.
 */
package app.artist.section

import android.content.res.Resources
import app.artist.Sony360Gate
import app.artist2.ArtistUseCaseBase
import app.artist2.ArtistUseCaseBase.Params as ArtistParams
import app.home.section2.HeaderData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.home.section2.TopSongsCarouselData
import renmefen.RenmeFenProvider
import javax.inject.Inject
import net.bravatec.multiband.R
import pass.service.PassService
import policy.HomeSections
import request.ResultWrapperUtils
import subscription.SubscriptionProvider
import topsong.toTopSongData
import result.ApiResult

class ArtistTopSongsUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val repository: PassService,
    private val mapper: Sony360Gate
) : ArtistUseCaseBase(subscriptionProvider, renmeFenProvider, resources) {

    override val defaultFilter = HomeSections.CollectionFilter.TopSongs.instance

    override suspend fun loadData(params: ArtistParams): ApiResult<List<SectionItem>> {
        val errorList = ArrayList<ApiResult.Error<*>>()

        val response = repository.searchPasses(
            artistId = params.artistId,
            pageSize = pageSize
        ).copyErrors(errorList)

        // A null response with no recorded error yields an empty result.
        if (errorList.isEmpty() && response != null)
            return response.itemList.map { item ->
                item.toTopSongData(
                    policyResult = mapper.getStreamState(item.container?.id ?: "")
                )
            }.ifEmpty { return emptyResult() }.let { sectionItems ->
                listOf(
                    HeaderData(
                        resources.getString(R.string.top_songs),
                        (response.totalCount ?: 0) > pageSize,
                        defaultFilter
                    ),
                    TopSongsCarouselData(sectionItems, defaultFilter),
                    SpaceData(SpaceSize.Size40)
                )
            }.wrapItems()
        else return ResultWrapperUtils.instance.copyError<Any?, List<SectionItem>>(errorList.lastOrNull() ?: return emptyResult())
            .errorResult()
    }
}
