/*
 * Loads catalog artists for an optional search filter and attaches image URLs fetched by artist ID
 * and screen density. On selection it sends the artist either to a filtered shows-by-year screen
 * or to the standard detail screen.
 */
package browse.artists.strategy

import android.content.res.Resources
import app.api2.ArtistImageApi as ArtistImageSource
import app.api2.ContainerApi as ContainerRepository
import app.artist3.ArtistItem
import app.catalog2.ArtistItem as CatalogArtist
import app.display.DisplayDensity
import evdazo.ArtistDataMapper
import evdazo.EvdaZoNavigator
import evdazo.NavDestination
import result.ApiResult
import request.ResultWrapperUtils
import app.analytics5.AnalyticsEvents2.ArtistPageEvent.PreviousScreen

class MainEvdaZoStrategy(
    private val repository: ContainerRepository,
    private val artistSource: ArtistImageSource,
    private val resources: Resources,
    private val searchFilter: String?,
    private val navigator: EvdaZoNavigator
) : EvdaZoStrategy() {

    override suspend fun loadData(): ApiResult<List<ArtistItem>> {
        // A repository error is passed on through copyError. Success data goes on to the image
        // lookup in handleSuccess.
        return when (val result = repository.getContainerTags(searchFilter)) {
            is ApiResult.Error -> ResultWrapperUtils.copyError(result)
            is ApiResult.Success -> handleSuccess(result)
        }
    }

    override fun onArtistSelected(artistId: String, artistName: String, destination: NavDestination) {
        // An empty filter counts as no filter here. handleSuccess only checks for null, so a
        // filter of "" still sends IDs but navigates the standard way.
        if (!searchFilter.isNullOrEmpty()) {
             // Filtered view
             navigator.showArtistShowsByYear(artistId, artistName, searchFilter, true)
        } else {
             // Standard Browse
             navigator.showSpaceDetail(artistId, artistName, PreviousScreen.Browse)
        }
    }

    private suspend fun handleSuccess(result: ApiResult.Success<List<CatalogArtist>?>): ApiResult.Success<List<ArtistItem>> {
        val catalogItems = result.data

        // A null or empty catalog returns an empty success, and no image request is made.
        if (catalogItems.isNullOrEmpty()) {
            return ApiResult.Success(emptyList())
        }

        // IDs are sent only when a filter is set; with no filter the image source receives null
        // for the ID list.
        val ids = if (searchFilter != null) catalogItems.map { it.artistId } else null
        val density = DisplayDensity.getDensityBucket(resources)

        // A failed image request gives null here, so the artists are still returned, just without
        // image URLs.
        val imageMap = ResultWrapperUtils.getDataOrNull(
            artistSource.getArtistImagesByIds(ids, density).await()
        )

        val artists = catalogItems.map { item ->
            val imageUrl = imageMap?.find { it.artistId == item.artistId }?.imageUrl
            ArtistDataMapper.mapShow(item, imageUrl)
        }

        return ApiResult.Success(artists)
    }
}
