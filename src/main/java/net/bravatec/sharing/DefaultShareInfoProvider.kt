/*
 * Supplies short share URLs for playlists and releases by querying a playlist API and a show
 * catalog service, keeping only the url field of each response.
 */
package net.bravatec.sharing

import catalog2.ShowCatalogService
import playlists.PlaylistApi
import request.getOrThrow
import request.mapSuspend
import sharing.ShareUrlProvider

class DefaultShareInfoProvider(
  private val urlShortener: PlaylistApi,
  private val shareRepository: ShowCatalogService
) : ShareUrlProvider {
  override suspend fun getPlaylistShortUrl(playlistId: String): String? {
    // A null response item gives a null URL rather than an error.
    return urlShortener.share(playlistId).mapSuspend { it?.url }.getOrThrow()
  }

  override suspend fun getReleaseShortUrl(releaseId: String): String? {
    return shareRepository.fetchItem(releaseId)
      .mapSuspend { it?.url }.getOrThrow()
  }
}
