package ui.pooling

/**
 * Holds one view's listeners. A listener added twice is notified twice.
 */
internal class PoolingContainerListenerHolder {
    /**
     * Listeners in the order they were added; they are notified in reverse order.
     */
    private val listeners: MutableList<PoolingContainerListener> = mutableListOf()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun notifyRecycled() {
        // Walks the indices from last to first, so the newest listener is notified first.
        listeners.lastIndex.downTo(0).forEach {
            listeners[it].onRecycled()
        }
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }
}
