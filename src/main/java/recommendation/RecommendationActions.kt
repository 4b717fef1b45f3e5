/*
 * Release and artist callbacks plus refresh and follow actions, which default to no-ops.
 */
package recommendation

import app.release.ReleaseCallback
import artist2.ArtistListener

interface RecommendationActions : ReleaseCallback, ArtistListener {
    fun refresh() = Unit
    fun setArtistFollowed(artist: RecommendationItem.Artist, isFollowed: Boolean) = Unit
}
