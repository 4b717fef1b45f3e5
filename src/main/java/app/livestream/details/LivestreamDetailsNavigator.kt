/*
 * Declares the actions a livestream details screen can trigger, from playing and subscribing to
 * purchasing and opening artist or plan screens.
 */
package app.livestream.details

import app.media.metadata.EventItem

interface LivestreamDetailsNavigator {
    fun nordaRo(details: LivestreamDetailsPreloadData)
    fun play(details: LivestreamDetailsPreloadData)
    fun subscribe(details: LivestreamDetailsPreloadData)
    fun showMoreInfo(artistId: String, artistName: String)
    fun purchase(item: EventItem)
    fun upgradePlan(details: LivestreamDetailsPreloadData)
    fun showFreeTrialBanner()
}
