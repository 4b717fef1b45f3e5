/*
 * Declares the suspending catalog queries for shows, containers, tags, playlists and chapters.
 * Each returns an ApiResult, usually wrapping a nullable payload. Most list queries page with an
 * offset and limit pair.
 */
package app.api2

import app.api.catalog.SearchResponse
import app.catalog.Artist
import app.catalog.LiveStreamEvent
import app.catalog2.ArtistItem
import app.playlist.VideoReleaseType
import net.bravatec.livephish.backend.apimodel.containers.Container
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import video.player2.Show
import result.ApiResult

interface ContainerApi {
	/**
	 * Taken here only by searchContainersSorted to set the direction of sortField.
	 */
	enum class SortOrder {
		Asc,
		Desc
	}

	/**
	 * The list inside ApiResult is nullable, so callers must handle null as well as an empty list.
	 */
	suspend fun getRecentShows(
		offset: Int,
		limit: Int
	): ApiResult<List<Show>?>

	suspend fun getContainerDetails(
		containerId: String,
		includeTracks: Boolean
	): ApiResult<ContainerLong?>

	suspend fun getContainer( containerId: String ): ApiResult<ContainerLong?>

	suspend fun getContainerByUrl( url: String ): ApiResult<ContainerLong?>

	suspend fun getContainerTags(containerId: String? ): ApiResult<List<ArtistItem>?>


	suspend fun getShowsByYear(
		offset: Int,
		limit: Int,
		artistId: String
	): ApiResult<List<Show>?>

	suspend fun getContainersByArtist(
		artistId: String,
		offset: Int,
		limit: Int
	): ApiResult<List<Container>?>

	suspend fun getContainersByVenue(
		venueId: String,
		offset: Int,
		limit: Int
	): ApiResult<List<Container>?>

	/**
	 * Both arguments are nullable, and the result is a nullable Artist rather than a container.
	 */
	suspend fun getContainerByVenue(
		artistId: String?,
		artistName: String?
	): ApiResult<Artist?>

	suspend fun searchContainers(
		query: String,
		offset: Int,
		limit: Int
	): ApiResult<List<Container>?>

	/**
	 * Unlike the other searches, this one pages by a startIndex and endIndex pair instead of
	 * offset and limit.
	 */
	suspend fun searchContainersSorted(
		searchTerm: String,
		sortField: String,
		startIndex: Int,
		endIndex: Int,
		sortOrder: SortOrder
	): ApiResult<List<Container>?>

	suspend fun getFeaturedContainers(): ApiResult<List<Container>?>

	suspend fun getContainersByTag(
		tagId: String,
		posterImage: Int,
		limit: Int
	): ApiResult<List<Container>?>

	suspend fun getContainersPage(
		offset: Int,
		limit: Int
	): ApiResult<List<Container>?>

	/**
	 * The filter picks a VideoReleaseType, and the results come back as LiveStreamEvent items, not
	 * Container.
	 */
	suspend fun getContainersByFilter(
		offset: Int,
		limit: Int,
		filter: VideoReleaseType
	): ApiResult<List<LiveStreamEvent>?>

	suspend fun getPlaylists(): ApiResult<List<ArtistItem>?>

	suspend fun getContainerStatus(containerId: String ): ApiResult<SearchResponse>

	/**
	 * Unlike most methods here, the list inside ApiResult is not nullable.
	 */
	suspend fun getContainerTypes( containerId: String ): ApiResult<List<Container.VideoChapter>>
}
