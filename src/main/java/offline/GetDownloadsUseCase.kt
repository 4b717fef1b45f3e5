/*
 * Builds the downloads list by loading offline releases and offline playlists concurrently on the
 * IO dispatcher, then joining them with releases first. If either load throws, the other is
 * cancelled and the exception propagates.
 */
package offline

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import downloads.DownloadsItem
import javax.inject.Inject

class GetDownloadsUseCase @Inject constructor(
    private val releasesRepository: GetOfflineReleasesUseCase,
    private val playlistsUseCase: GetOfflinePlaylistsUseCase,
) {

    suspend operator fun invoke(): List<DownloadsItem> = withContext(Dispatchers.IO) {

        val albums = async { releasesRepository() }
        val playlists = async { playlistsUseCase() }

        listOf(
            albums.await(),
            playlists.await(),
        ).flatten()
    }
}
