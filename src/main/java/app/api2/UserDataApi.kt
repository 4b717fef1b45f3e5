/*
 * Declares suspending operations on playlists, profiles, subscriptions, settings and stored items.
 * Some methods wrap their outcome in ApiResult, while others return a value directly or return
 * nothing. A caller therefore has no ApiResult to check on the bare-return calls.
 */
package app.api2

import app.catalog.DownloadableMedia
import app.catalog.Playlist
import app.catalog.Track
import app.download.DownloadStatus
import app.model.playlist.PlaylistIdResponse
import result.ApiResult

interface UserDataApi {
	suspend fun saveProfile(profile: Playlist )

	suspend fun updatePlaylistItems(
		playlistId: String,
		itemIds: List<String>
	): ApiResult<Unit>

	suspend fun getPlaylistDetails(playlistId: String ) : ApiResult<Playlist?>

	suspend fun renamePlaylist(
		playlistId: String,
		newName: String
	): ApiResult<Unit>

	suspend fun getProfile(profileId: String ): Playlist?

	suspend fun getItemCount(): Int

	/**
	 * limit is a Boolean flag, not a count.
	 */
	suspend fun getSubscriptions( limit: Boolean ): ApiResult<List<DownloadableMedia>>

	suspend fun saveSettings(playlist: Track )

	suspend fun deleteItems( itemIds: List<String> )

	suspend fun deletePlaylist(playlistId: String ): ApiResult<Unit>

	/**
	 * Returns a DownloadStatus directly, with no ApiResult wrapper.
	 */
	suspend fun getStreamUrl(trackId: String ): DownloadStatus

	suspend fun clearSession(sessionId: String ): ApiResult<Unit>

	suspend fun removeItem( playlistId: String )

	/**
	 * Same Boolean limiting flag as getSubscriptions, but it is applied to a single playlist.
	 */
	suspend fun getSubscription(
		playlistId: String,
		limitResults: Boolean
	): ApiResult<DownloadableMedia?>

	suspend fun getSubscriptionById(subscriptionId: String ): ApiResult<DownloadableMedia?>

	suspend fun removeFromPlaylist(
		playlistId: String,
		itemIds: List<String>
	): ApiResult<Unit>

	suspend fun getSearchResults(
		searchTerm: String,
		playlistIds: List<String>
	): ApiResult<PlaylistIdResponse?>
}
