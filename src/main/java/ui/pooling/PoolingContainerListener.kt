package ui.pooling

import api.annotations.k1_2

/**
 * Listener notified when a view inside a pooling container is recycled.
 */
fun interface PoolingContainerListener {

    /**
     * Called when the view this listener was added to is recycled.
     */
    @k1_2
    fun onRecycled()
}
