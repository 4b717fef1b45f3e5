/*
 * Callbacks that queue rows send to their owner for clicks, drags, menu taps, reorders, clearing
 * and removal.
 */
package app.queue

import android.view.View

interface QueueActionListener {
    fun onItemClicked(data: QueueItem)
    fun onStartDrag(v: View)
    fun onItemMenuClicked(v: View)
    fun onNowPlayingClicked(data: QueueItem.QueueNextUpData)
    fun onItemMoved(fromPosition: Int, toPosition: Int)
    fun onQueueCleared()
    fun onItemRemoved(data: QueueItem)
}
