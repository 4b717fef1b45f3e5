/*
 * Produces the playlist block of the downloads list: a spacing item, a header, then the five
 * playlists with the largest createDate. Playlists come from the subscriptions request. A failed
 * request or an empty result yields no items at all, not even the header. Connectivity is read
 * once and applied to every row's conversion.
 */
package offline

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import downloads.DownloadsHeaderData
import downloads.DownloadsItem
import downloads.DownloadsPlaylistData
import downloads.DownloadsSpaceData
import downloads.HeaderType
import app.di.factory.ShowRepository
import app.subscription.SubscriptionGate
import app.util4.ConnectivityMonitor
import app.api2.UserDataApi
import library.MyLibraryDataConverter
import request.getOrNull
import app.home.section2.SpaceSize
import net.bravatec.multiband.R
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class GetOfflinePlaylistsUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val playlistsRepository: UserDataApi,
    private val downloadStatusRepository: ShowRepository,
    private val imageLoader: SubscriptionGate,
    private val preferences: ConnectivityMonitor,
) {

    companion object {
        private const val pageSize = 5
    }

    suspend operator fun invoke(): List<DownloadsItem> =
        withContext(Dispatchers.IO) {
            val playlists = playlistsRepository
                .getSubscriptions(false)
                .getOrNull() ?: return@withContext emptyList()
            if (playlists.isEmpty()) return@withContext emptyList()

            val isOnline = preferences.isOnline()
            val playlistList = playlists.map {
                MyLibraryDataConverter.toPlaylistListItem(
                    media = it,
                    resources = context.resources,
                    subscriptionGate = imageLoader,
                    isIndeterminateAllowed = isOnline,
                    useProperFormat = false,
                )
            }.map(::DownloadsPlaylistData)
                .sortedWith(PlaylistComparator())
                .take(pageSize)

            // Spacing is Small when getShows() returns no shows and Medium otherwise.
            val downloadSpace = if (downloadStatusRepository.getShows().isEmpty()) SpaceSize.Small
            else SpaceSize.Medium

            // The result size is min(n, 5) + 2; for example, 8 playlists give the space item, the
            // header and 5 rows.
            val resultList = playlistList.toMutableList<DownloadsItem>().apply {
                add(0, DownloadsSpaceData(downloadSpace))
                // viewAll is true exactly when take(pageSize) dropped rows: with 6 or more
                // playlists against a page of 5 it is true, and with 5 it stays false.
                add(
                    1, DownloadsHeaderData(
                        title = context.getString(R.string.playlists),
                        viewAll = playlists.size >= 6,
                        headerType = HeaderType.Playlist,
                    )
                )
            }
            return@withContext resultList
        }
}
