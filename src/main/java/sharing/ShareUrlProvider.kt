package sharing

/**
 * Short links that a share carries.
 */
interface ShareUrlProvider {
    suspend fun getPlaylistShortUrl(playlistId: String): String?

    suspend fun getReleaseShortUrl(releaseId: String): String?
}
