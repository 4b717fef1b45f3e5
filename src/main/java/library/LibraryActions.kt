/*
 * Declares the actions that the library screen forwards to its presenter, such as navigation,
 * refresh, sorting, filtering, search and banner clicks. LibraryModule binds this interface to
 * DefaultMyLibraryNavigator, and MyLibraryFragment calls it.
 */
package library

import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import app.browse2.EventData
import app.offline.editdownloads.Mode
import app.purchased.PurchasedSubHeaderData
import app.router.Screen
import releases.ReleaseItem

interface LibraryActions {
    fun onItemSelected(screen: Screen)

    fun onItemOptions(item: EventData)

    fun scrollToTopAndRefresh()

    fun refresh()

    fun openLivestreams()

    fun onSortChanged(item: ReleaseItem)

    fun onBannerClicked(screen: SubscriptionPreviousScreen)
    /**
     * MyLibraryFragment calls this once in onCreate, before it starts collecting view model state.
     */
    fun start()
    fun onFilterChanged(mode: Mode)
    fun onQueryChanged(query: String)
    fun onSortSelected(section: PurchasedSubHeaderData.PurchasedSubHeaderSection)
    fun onPlaylistSelected(name: String)
    fun openSettings()
    fun onItemClicked(item: EventData)
    fun openScan()
}
