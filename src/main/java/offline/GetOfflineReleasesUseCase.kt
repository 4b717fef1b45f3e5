/*
 * Builds the offline downloads section on the IO dispatcher. Stored shows are converted to display
 * items using the current connectivity state, sorted newest first and capped at MAX_RELEASES. They
 * are returned as three entries: a small spacer, a header and a release carousel. With no stored
 * shows it returns an empty list, so nothing at all is shown.
 */
package offline

import android.content.Context
import app.artist.container.DefaultContainerData
import app.di.factory.ShowRepository
import dagger.hilt.android.qualifiers.ApplicationContext as AppContext
import app.util4.ConnectivityMonitor
import downloads.DownloadsHeaderData
import downloads.DownloadsItem
import downloads.DownloadsReleasesCarouselData
import downloads.DownloadsSpaceData
import downloads.HeaderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import library.MyLibraryDataConverter
import library.PlayerFacade
import net.bravatec.multiband.R
import javax.inject.Inject
import app.home.section2.SpaceSize

class GetOfflineReleasesUseCase @Inject constructor(
    @AppContext private val context: Context,
    private val repository : ShowRepository,
    private val resolver: PlayerFacade,
    private val config: ConnectivityMonitor
) {
    suspend operator fun invoke(): List<DownloadsItem> = withContext(Dispatchers.IO) {
        var shows = repository.getShows()

        if (shows.isEmpty()) {
            return@withContext emptyList()
        }

        val showItems = shows.map { show ->
            MyLibraryDataConverter.toShowItem(show, resolver, config.isOnline())
        }
        val showContainerData = showItems.sortedWith(DateDescendingComparator())
        val latestReleases = showContainerData.take(MAX_RELEASES)

        // viewAll uses the total show count, not the capped list. For example, 25 shows give a
        // carousel of 20 with viewAll true, while 2 shows give viewAll false.
        return@withContext listOf(
            DownloadsSpaceData(SpaceSize.Small),
            DownloadsHeaderData(
                context.getString(R.string.shows_and_albums),
                viewAll = shows.size >= SECTION_COUNT,
                headerType = HeaderType.ShowsAndAlbums
            ),
            DownloadsReleasesCarouselData(latestReleases))
    }

    // Newest first; items without a date sort last.
    private class DateDescendingComparator : Comparator<DefaultContainerData> {
        override fun compare(a: DefaultContainerData, b: DefaultContainerData): Int {
            // A missing date compares as epoch 0. Because sortedWith is stable, items with equal
            // keys keep the repository's order.
            val dateA = a.createdDate?.time ?: 0L
            val dateB = b.createdDate?.time ?: 0L
            // The arguments are swapped to get descending order: a at 200 and b at 100 gives
            // compareValues(100, 200) < 0, so a sorts first.
            return compareValues(dateB, dateA)
        }
    }

    companion object {
        private const val SECTION_COUNT = 3
        private const val MAX_RELEASES = 20
    }
}
