/*
 * Turns My Library screen actions from LibraryActions into navigation and analytics calls. Most
 * actions run inside runOnFragment, whose block receives an AppRouter to push screens or send
 * keyed results such as "RootFragmentCreated". The others go through addActionIfAttached,
 * onItemSelected or the activity's supportFragmentManager. The fragment arrives as a WeakReference
 * handed to FragmentDispatcher, so the navigator does not hold it strongly. The field named router
 * is the AnalyticsTracker used for tracking calls, which is separate from the AppRouter that the
 * blocks receive.
 */
package library

import app.analytics4.AnalyticsTracker
import androidx.fragment.app.Fragment
import ui.arch.FragmentDispatcher
import app.config5.ServerConfigProvider
import app.util4.ConnectivityMonitor
import app.hilt.fragment.DownloadDialogHelper
import app.offline.editdownloads.Mode
import app.browse2.EventData
import java.lang.ref.WeakReference
import teldavia.learnmore.LearnMoreContentType
import app.livestream.details.fromShowData
import app.navigation2.DetailScreens
import app.navigation2.EventScreens
import app.navigation2.NavScreens
import app.navigation2.PlaybackListScreen
import app.navigation2.PlaylistScreens
import app.navigation2.Screens
import navigation.Pathfinder
import video.player.ViewLocation
import app.purchased.PurchasedSubHeaderData.PurchasedSubHeaderSection
import releases.ReleaseItem
import app.navigation3.AppRouter
import app.ui.sheet.ModalSheetFragment
import app.core.DefaultStashEventAnalytics
import tags.FragmentTags
import app.analytics5.AnalyticsEvents2
import app.api2.buildContainerUrl

/**
 * The constructor fields keep their names as given: playlistRepository is the ServerConfigProvider
 * used to build container URLs, strings is the Pathfinder that supplies playback source and path
 * data, accountState is the ConnectivityMonitor checked before playback, and loginPrompter shows
 * the offline notice.
 */
class DefaultMyLibraryNavigator(
    routerRef: WeakReference<Fragment>,
    private val playlistRepository: ServerConfigProvider,
    private val router: AnalyticsTracker,
    private val strings: Pathfinder,
    private val accountState: ConnectivityMonitor,
    private val loginPrompter: DownloadDialogHelper
) : FragmentDispatcher(routerRef), LibraryActions {
    override fun onItemOptions(item: EventData) {
        // Converts the EventData with fromShowData and tags both the view location and the watch
        // origin as MyLibraryMyLivestreams.
        runOnFragment { manager: AppRouter ->
            manager.push(
                NavScreens.LivestreamDetailsScreenEntry(
                    fromShowData(
                        item,
                        ViewLocation.MyLibraryMyLivestreams
                    ), AnalyticsEvents2.WatchEvent.WatchOrigin.MyLibraryMyLivestreams
                )
            )
        }
    }

    override fun scrollToTopAndRefresh() {
        addActionIfAttached(Screens.LearnMoreScreen(LearnMoreContentType.UNAVAILABLE_CONTENT, false))
    }

    override fun refresh() {
        // Sends Unit under the key "RootFragmentTabResumed"; whatever listens for that key decides
        // what refreshing means.
        runOnFragment { manager: AppRouter ->
            manager.sendResult("RootFragmentTabResumed", Unit)
        }
    }

    override fun openLivestreams() {
        // Tracks the profile view and then pushes MyEventsScreen, both inside the same block.
        runOnFragment { manager: AppRouter ->
            router.trackProfileView()
            manager.push(EventScreens.MyEventsScreen())
        }
    }

    override fun onSortChanged(item: ReleaseItem) {
        // Logs the stash event for this release first. It then opens the show page at the URL that
        // buildContainerUrl derives from the item and playlistRepository, marked as opened from
        // MyStash.
        runOnFragment { manager: AppRouter ->
            router.trackEventLog(
                DefaultStashEventAnalytics(
                    item
                )
            )
            manager.push(
                DetailScreens.ShowPageByUrlScreenEntry.create(
                    buildContainerUrl(
                        item,
                        playlistRepository
                    ),
                    AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.MyStash
                )
            )
        }
    }

    override fun onBannerClicked(previousScreen: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen) {
        addActionIfAttached(Screens.SubscriptionScreen(previousScreen))
    }

    override fun start() {
        runOnFragment { manager: AppRouter ->
            manager.sendResult("RootFragmentCreated", Unit)
        }
    }

    override fun onFilterChanged(mode: Mode) {
        // Each step of this chain is null-safe, so the edit-downloads sheet is not shown when
        // there is no fragment or it has no activity. The sheet wraps EditDownloadsScreen for the
        // given mode and is tagged with the ModalSheetFragment class tag.
        fragment?.activity?.supportFragmentManager?.let {
            ModalSheetFragment.newInstance(EventScreens.EditDownloadsScreen(mode))
                .show(it, FragmentTags.tagOf(ModalSheetFragment::class))
        }
    }

    override fun onQueryChanged(query: String) {
        // Tracks a login view, then passes a PlaylistDetailsScreen for the query, with "my
        // playlists" as its label, to onItemSelected instead of pushing it directly.
        router.trackLoginView()
        onItemSelected(
            PlaylistScreens.PlaylistDetailsScreen(
                query,
                "my playlists"
            )
        )
    }

    override fun onSortSelected(section: PurchasedSubHeaderSection) {
        // The lambda parameter router shadows the AnalyticsTracker field, so this.router is needed
        // for tracking, while router.push navigates.
        runOnFragment { router: AppRouter ->
            when (section) {
                PurchasedSubHeaderSection.Singles -> {
                    this.router.trackSearchOpen()
                    router.push(EventScreens.PurchasedSinglesScreen())
                }
            }
        }
    }

    override fun onPlaylistSelected(name: String) {
        // Builds the playback list screen id from the playlist name, with MyStash as the previous
        // screen.
        runOnFragment { manager: AppRouter ->
            manager.push(
                PlaybackListScreen.IdBuilder.create()
                    .setId(name)
                    .setPreviousScreen(AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.MyStash)
                    .build()
            )
        }
    }

    override fun openSettings() {
        // Tracks app start before queuing the settings menu screen.
        router.trackAppStart()
        addActionIfAttached(Screens.SettingsMenuScreen())
    }

    override fun onItemClicked(item: EventData) {

        // When accountState reports online, this pushes the webcast player for the item id, and
        // strings supplies the source and path data for the "my livestreams" origin. When offline,
        // it shows the offline notice on parentManager, and it does nothing if parentManager is
        // null.
        runOnFragment { manager: AppRouter ->
            if (accountState.isOnline()) {
                manager.push(
                    Screens.WebcastPlayerIntent(
                        item.id,
                        ViewLocation.MyLibraryMyLivestreams,
                        strings.playbackSource("my livestreams"),
                        strings.pathData("my livestreams")
                    )
                )
            } else {
                parentManager?.let {
                    loginPrompter.showOfflineNotice(it)
                }
            }
        }
    }

    override fun openScan() {
        addActionIfAttached(Screens.BarcodeScannerScreen())
    }
}
