package app.context

import android.content.Context

/**
 * Interface for objects that provide a context via callbacks.
 *
 * Registered listeners are invoked through [ContextAvailableListener.onContextAvailable]
 * when a context becomes available.
 */
interface ContextAvailableProvider {
    /**
     * Gets the context if available.
     * @return The current context if available, otherwise null.
     */
    fun peekAvailableContext(): Context?

    /**
     * Registers a listener to be invoked when a context becomes available.
     * @param listener The listener that will be invoked when a context is available.
     */
    fun addOnContextAvailableListener(listener: ContextAvailableListener)

    /**
     * Removes a previously registered [ContextAvailableListener]
     * @param listener The listener to remove.
     */
    fun removeOnContextAvailableListener(listener: ContextAvailableListener)
}
