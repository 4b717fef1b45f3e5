/*
 * Builds the artist page's similar-artists grid and adds one page of artists on each loadData
 * call. The loaded artists stay in similarArtists and the paging position stays in a PagedLoader.
 * buildSections renders that list as a header, an artist grid, an optional loading or show-more
 * row and a spacer. reset empties the list and resets the loader together, so the two stay in
 * step.
 */
package app.artist.section

import android.content.res.Resources
import app.artist2.ArtistUseCaseBase
import app.artist2.ArtistUseCaseBase.Params as ArtistParams
import app.home.section2.ArtistsGridData
import app.home.section2.HeaderData
import app.home.section2.LoadingData
import app.home.section2.SectionItem
import app.home.section2.ShowMoreData
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import artist2.ArtistMapper
import belvolio.BelvoLioSource
import renmefen.RenmeFenProvider
import javax.inject.Inject
import net.bravatec.multiband.R
import pagination.PagedLoader
import policy.HomeSections
import subscription.SubscriptionProvider
import image.ImageUrlBuilder as ArtistImage
import response.ArtistResponse as SimilarArtist
import result.ApiResult
import java.util.concurrent.CopyOnWriteArrayList

class ArtistSimilarArtistsUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,

    source: BelvoLioSource
) : ArtistUseCaseBase(subscriptionProvider, renmeFenProvider, resources) {

    /**
     * This list grows across loadData calls and is read by buildSections; a copy-on-write list
     * keeps those reads consistent while pages are added.
     */
    private val similarArtists = CopyOnWriteArrayList<SimilarArtist>()
    /**
     * It is built with pageSize during construction, so it uses the value the base class holds at
     * that moment.
     */
    private val artistCache = PagedLoader(source, pageSize)

    override val defaultFilter = HomeSections.CollectionFilter.SimilarArtists.instance

    private fun buildSections(isLoading: Boolean, artistName: String?): List<SectionItem> =

        listOfNotNull<SectionItem>(
            HeaderData(
                resources.getString(R.string.artist_page_more_artists_like, artistName),
                false,
                defaultFilter
            ),
            similarArtists.map { artistMap ->
                ArtistMapper.map(artistMap, resources, ArtistImage.ImageScale.MEDIUM, defaultFilter)
            }
                .let { list ->
                    ArtistsGridData(list, defaultFilter)
                },
            if (isLoading) LoadingData
            else if (artistCache.hasNextKey())
                ShowMoreData(defaultFilter)
            else null,
            SpaceData(SpaceSize.Size40)
        )

    override suspend fun loadData(params: ArtistParams): ApiResult<List<SectionItem>> {
        // Show the artists loaded so far with a loading indicator while the next page loads
        if (similarArtists.isNotEmpty())
            // This happens only once artists are already held, so the first load emits nothing
            // early.
            emitItems(buildSections(true, params.artistName))

        return artistCache.loadNext(params.artistId).run {
            similarArtists.addAll(this)
            // The check runs after adding, so an empty page that follows earlier pages still
            // returns the full accumulated list.
            if (similarArtists.isEmpty()) emptyResult()
            else buildSections(false, params.artistName).wrapItems()
        }
    }

    fun reset() {
        similarArtists.clear()
        artistCache.reset()
    }
}
