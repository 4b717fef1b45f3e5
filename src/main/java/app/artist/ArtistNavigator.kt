/*
 * Declares the navigation actions an artist page can trigger: starting playback, opening menus,
 * sort sections and detail paths, and the subscription, upgrade and sign-in flows. Callers pass
 * only the ids, labels and origin data each target needs.
 */
package app.artist

import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
import app.livestream.LivestreamData
import app.model.PlaybackSourceData
import app.navigation.path.PathData
import policy.HomeSections

interface ArtistNavigator {

    fun playShow(item: LivestreamData, streamId: String)

    fun openMenu(containerId: String, previousScreen: ShowOpenedFrom)

    fun navigateToSort(artistId: String, artistName: String, section: HomeSections.Section)

    fun navigateToSection(quality: String, origin: PlaybackSourceData, referrer: PathData)

    fun openItem(containerId: String, referrer: String, type: String)

    fun openArtistPage(show: LivestreamData)

    fun nordaRo(item: LivestreamData)

    fun subscribe(item: LivestreamData)

    fun upgradePlan(item: LivestreamData)

    fun openMainActivity()

    fun showUnavailable()

    fun openDetail(path: String, label: String)
}
