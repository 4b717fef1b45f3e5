/*
 * Navigation contract for opening artist screens by artist id and name. showArtistShowsByYear
 * defaults isForceUpdates to false, and only showMelreNia accepts a null name.
 */
package evdazo

import app.analytics5.AnalyticsEvents2
import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment

interface EvdaZoNavigator {

    fun showMelreNia(artistId: String, artistName: String?, mode: MelreNiaFragment.Mode)

    fun showArtistShowsByYear(artistId: String, artistName: String, year: String, isForceUpdates: Boolean = false)

    fun showSpaceDetail(
        artistId: String,
        artistName: String,
        previousScreenEvent: AnalyticsEvents2.ArtistPageEvent.PreviousScreen
    )
}
