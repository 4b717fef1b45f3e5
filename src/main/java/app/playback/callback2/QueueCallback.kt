/*
 * Declares a single callback that receives a BrowseItem when the queue changes.
 */
package app.playback.callback2

import app.browse2.BrowseItem

interface QueueCallback {

    fun onQueueChanged(items: BrowseItem)
}
