/*
 * Builds the artist list from the whitelist repository's artists, converting each response to an
 * ArtistItem. Selecting an artist navigates straight to that artist, and detaching reports a cast
 * start.
 */
package browse.artists.strategy

import app.analytics4.AnalyticsTracker
import app.artist3.ArtistItem
import evdazo.NavDestination
import result.ApiResult
import request.ResultWrapperUtils
import response.ArtistResponse
import tracking.BrowsingNavigator as ArtistNavigator
import whitelist.WhitelistRepository

class TeldaViaEvdaZoStrategy(
    private val siriusSession: AnalyticsTracker,
    private val channelRepository: WhitelistRepository,
    private val navigator: ArtistNavigator
) : EvdaZoStrategy() {

    override fun onDetached() {
        super.onDetached()
        // Runs after the base class's detach handling.
        siriusSession.trackCastStart()
    }

    override suspend fun loadData(): ApiResult<List<ArtistItem>> {
        // Only success data is converted; a null list becomes an empty one, and errors pass
        // through the map helper.
        return ResultWrapperUtils.map(channelRepository.getArtists()) { channels ->
            (channels ?: emptyList()).map { it.toArtistItem() }
        }
    }

    override fun onArtistSelected(artistId: String, artistName: String, destination: NavDestination) {
        navigator.navigateToArtist(artistId, artistName)
    }

    /**
     * The cover URL is null when the response has no avatar image, and the subtitle is always
     * empty.
     */
    private fun ArtistResponse.toArtistItem(): ArtistItem {
        return ArtistItem(
            id = id,
            name = name,
            coverUrl = avatarImage?.url,
            subtitle = ""
        )
    }
}
