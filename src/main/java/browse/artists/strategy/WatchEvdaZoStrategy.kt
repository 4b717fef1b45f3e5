/*
 * Loads artists from the livestream use case with small images and the " and " delimiter. On
 * selection it logs the artist page and opens the artist screen in Watch or Browse mode, depending
 * on the destination.
 */
package browse.artists.strategy

import app.analytics4.AnalyticsTracker
import app.artist3.ArtistItem
import app.livestreams.EvdaZoUseCase
import evdazo.EvdaZoNavigator
import evdazo.NavDestination
import image.ImageUrlBuilder as ImageSpec
import kotlinx.coroutines.coroutineScope
import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment
import result.ApiResult

class WatchEvdaZoStrategy(
    private val navigator: EvdaZoNavigator,
    private val watchSession: AnalyticsTracker,
    private val artistSource: EvdaZoUseCase
) : EvdaZoStrategy() {

    override suspend fun loadData(): ApiResult<List<ArtistItem>> {
        return coroutineScope {
            val result = artistSource.loadArtists(
                delimiter = " and ",
                imageScale = ImageSpec.ImageScale.SMALL
            )

            // The result is always a Success. Any exception from loadArtists propagates out of
            // coroutineScope instead of becoming an ApiResult.Error.
            ApiResult.Success(result.map {
                ArtistItem(it.id, it.name, it.imageUrl, it.description)
            })
        }
    }

    override fun onArtistSelected(artistId: String, artistName: String, destination: NavDestination) {
        watchSession.trackArtistPage(artistName)
        // Only WatchDestination picks Watch mode; every other destination falls back to Browse.
        val mode = if (destination == NavDestination.WatchDestination) {
            MelreNiaFragment.Mode.Watch
        } else {
            MelreNiaFragment.Mode.Browse
        }
        navigator.showMelreNia(artistId, artistName, mode)
    }
}
