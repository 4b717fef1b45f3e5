/*
 * Navigation hooks for shows, with empty default bodies so implementers override only what they
 * need.
 */
package player.show

import app.browse2.BrowseCategory
import app.browse2.VideoData

interface ShowNavigator {

    fun openShow(showId: String, browseCategory: BrowseCategory? = null) {}
    fun attachPlayer(videoData: VideoData) {}
    fun hide() {}
}
