/*
 * Extends ArtistListener with follow and unfollow callbacks for an ArtistItem.
 */
package browse.artists

import app.artist3.ArtistItem
import app.artist4.ArtistListener

interface ArtistActionListener : ArtistListener {

    fun onFollow(item: ArtistItem)

    fun onUnfollow(item: ArtistItem)
}
