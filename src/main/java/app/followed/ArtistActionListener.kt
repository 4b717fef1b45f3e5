/*
 * Callbacks that a followed-artist row uses to report follow and unfollow taps.
 */
package app.followed

import app.artist3.ArtistItem

interface ArtistActionListener {
    fun onFollow(artistItem: ArtistItem)
    fun onUnfollow(artistItem: ArtistItem)
}
