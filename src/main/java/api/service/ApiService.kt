/*
 * Declares suspending catalog queries for artists, years, tours, songs and albums, plus one write
 * that posts a review. Most list queries take a page number, a page size and an ascending sort
 * flag. They share ContainersAllResponse as their value type.
 */
package api.service

import api.response.ArtistSvodResponse
import api.response.ArtistsCatalogResponse
import api.response.ContainerCategoriesResponse
import api.response.ContainersAllResponse
import api.response.FeaturedMainResponse
import api.response.GetContainerResponse
import api.response.PostReviewResponse
import api.response.SongCatalogResponse
import api.response.YearCatalogResponse
import result.ApiResult

/**
 * The legacy catalog (/api.aspx). Every call gives an ApiResult whose value may be null when the
 * body is empty.
 */
interface ApiService {
  suspend fun getArtistYears(artistId: String): ApiResult<List<String>?>

  suspend fun getContainer(containerId: String): ApiResult<GetContainerResponse?>

  /**
   * The query string selects the song, and page with pageSize choose which slice of matching
   * releases comes back.
   */
  suspend fun getReleasesWithSong(query: String, page: Int, pageSize: Int, ascending: Boolean): ApiResult<ContainersAllResponse?>

  suspend fun getArtistsWithSvods(): ApiResult<ArtistSvodResponse?>

  suspend fun getArtistShows(query: String, page: Int, pageSize: Int, ascending: Boolean): ApiResult<ContainersAllResponse?>

  suspend fun getReleasesByYear(id: String, page: Int, pageSize: Int, ascending: Boolean): ApiResult<ContainersAllResponse?>

  suspend fun getCatalogSongs(): ApiResult<SongCatalogResponse?>

  suspend fun getArtistAlbums(artistId: String): ApiResult<ContainersAllResponse?>

  /**
   * The year is passed as a String, the same form in which getArtistYears returns its list.
   */
  suspend fun getArtistShowsByYear(artistId: String, year: String): ApiResult<ContainersAllResponse?>

  suspend fun getFeaturedMain(): ApiResult<FeaturedMainResponse?>

  suspend fun getAllAlbums(page: Int, pageSize: Int, ascending: Boolean): ApiResult<ContainersAllResponse?>

  suspend fun getArtists(): ApiResult<ArtistsCatalogResponse?>

  /**
   * The value is the bare list of nested category entries rather than a wrapping
   * ContainerCategoriesResponse.
   */
  suspend fun getTours(): ApiResult<List<ContainerCategoriesResponse.ContainerCategoryResponse>?>

  /** Posts a review of a container under the reviewer's name, for the user with this email. */
  suspend fun postReview(review: String, reviewer: String, email: String, containerId: String): ApiResult<PostReviewResponse?>

  /**
   * Unlike getArtistYears, this covers the whole catalog and takes no artist.
   */
  suspend fun getCatalogYears(): ApiResult<YearCatalogResponse?>

  /**
   * Has no ascending flag, so the sort order is left to the server.
   */
  suspend fun getReleasesByTour(artist: String, page: Int, pageSize: Int): ApiResult<ContainersAllResponse?>
}
