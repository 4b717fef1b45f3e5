package ui.pooling

import androidx.annotation.UiThread

/**
 * Listener notified when a view inside a pooling container is recycled.
 */
fun interface PoolingContainerListener {

    /**
     * Called when the view this listener was added to is recycled.
     */
    @UiThread
    fun onRecycled()
}
