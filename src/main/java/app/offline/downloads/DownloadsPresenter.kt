/*
 * Turns downloads-screen callbacks into navigation on the weakly held fragment through
 * FragmentDispatcher. The two mode entries, shows/albums and playlists, first report the mode
 * change to the tracker and then open the offline grid or the offline playlists. Playlist and show
 * entries open detail pages labelled with the section they came from. Unavailable content and
 * downloads go through addActionIfAttached to the learn-more and subscription screens.
 */
package app.offline.downloads

import androidx.fragment.app.Fragment
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.library.LibraryTab
import app.myplaylists.PlaylistMode
import app.navigation2.EventScreens
import app.navigation2.PlaylistScreens
import app.navigation2.Screens
import app.navigation2.DetailScreens
import teldavia.learnmore.LearnMoreContentType
import ui.arch.FragmentDispatcher
import java.lang.ref.WeakReference

class DownloadsPresenter(
    fragment: WeakReference<Fragment>,
    private val downloadManager: AnalyticsTracker
) : FragmentDispatcher(fragment), DownloadsActions {

    override fun onClose() = runOnFragment { it.back() }

    override fun onShowsAndAlbumsClicked() {
        // Tracking happens before navigation, so the event is sent even if the navigation does not
        // happen.
        downloadManager.trackModeChange(AnalyticsEvents2.EditDownloadsEvent.DownloadsMode.Releases)
        onItemSelected(EventScreens.GridContainerScreen(LibraryTab.Offline))
    }

    override fun onPlaylistClicked(playlistId: String) {
        onItemSelected(
            PlaylistScreens.PlaylistDetailsScreen(
                playlistId = playlistId,
                openedFromSection = "downloaded playlists"
            )
        )
    }

    override fun onPlaylistsClicked() {
        downloadManager.trackModeChange(AnalyticsEvents2.EditDownloadsEvent.DownloadsMode.Playlists)
        onItemSelected(EventScreens.MyPlaylistsScreen(mode = PlaylistMode.Offline))
    }

    override fun onUnavailableContentClicked() =
        addActionIfAttached(Screens.LearnMoreScreen(LearnMoreContentType.UNAVAILABLE_CONTENT))

    override fun onDownloadsClicked() = addActionIfAttached(
        Screens.SubscriptionScreen(AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen.Downloads)
    )

    override fun onShowClicked(showId: String) = onItemSelected(
        DetailScreens.ShowPageScreenEntry.create(
            showId = showId,
            openedFrom = AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.MyStash,
            section = "downloaded shows"
        )
    )
}
