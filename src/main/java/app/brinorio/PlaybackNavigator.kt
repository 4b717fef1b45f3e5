/*
 * Navigation and sharing actions that FullScreenPlayerViewModel requests;
 * FragmentPlaybackNavigator carries them out against a fragment.
 */
package app.brinorio

import app.catalog.ContentInfo
import app.media.metadata.MediaItem2

interface PlaybackNavigator {
    fun showQueue()
    fun showOfflineBar()
    fun showOptionsSheet()
    fun playTrack(id: String?, name: String?)
    fun playItem(item: MediaItem2, successCallback: () -> Unit, failCallback: (Throwable?) -> Unit)
    fun playStation(id: String)
    fun showItemSheet(item: ContentInfo)
}
