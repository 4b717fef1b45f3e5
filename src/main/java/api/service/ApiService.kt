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
 * Almost every call returns a nullable ApiResult, so callers handle null apart from an error
 * result. getYearCatalog is the only non-null one.
 */
interface ApiService {
  suspend fun getDownloadIndex(): ApiResult<ArtistSvodResponse>?
  suspend fun getApproveList(
    page: Int,
    limit: Int,
    wcm: Boolean,
  ): ApiResult<ContainersAllResponse>?

  suspend fun getApproveGig(
    id: String,
    type: String,
  ): ApiResult<ContainersAllResponse>?

  suspend fun getApproveShow(
    id: String,
    page: Int,
    limit: Int,
  ): ApiResult<ContainersAllResponse>?

  suspend fun getApproveStream(
    containerId: String,
    type: String,
    device: String,
    purchasedPackageId: String,
  ): ApiResult<PostReviewResponse>?


  suspend fun getApproveSubList(): ApiResult<out List<ContainerCategoriesResponse.ContainerCategory>>?

  suspend fun getYearCatalog(): ApiResult<YearCatalogResponse>

  /**
   * The out projection lets an implementation return any List subtype. The body is passed as a raw
   * string.
   */
  suspend fun getApproveTagList(
    body: String,
  ): ApiResult<out List<String>>?

  suspend fun getArtistsCatalog(): ApiResult<ArtistsCatalogResponse>?

  suspend fun getSongCatalog(): ApiResult<SongCatalogResponse>?

  suspend fun getFeaturedMain(): ApiResult<FeaturedMainResponse>?

  suspend fun fetchPage(
    focus: String,
    page: Int,
    limit: Int,
    withExtras: Boolean,
  ): ApiResult<ContainersAllResponse>?

  suspend fun getContainer(
    id: String,
  ): ApiResult<GetContainerResponse>?

  suspend fun getChapters(
    planId: String,
  ): ApiResult<ContainersAllResponse>?

  suspend fun searchProfiles(
    query: String,
    page: Int,
    limit: Int,
    withExtras: Boolean,
  ): ApiResult<ContainersAllResponse>?

  suspend fun getFeed(
    facet: String,
    page: Int,
    limit: Int,
    withExtras: Boolean,
  ): ApiResult<ContainersAllResponse>?
}
