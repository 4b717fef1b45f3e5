package app.context

import android.content.Context

/**
 * Interface for receiving callbacks when a Context becomes available.
 */
interface ContextAvailableListener {
    /**
     * Called when a new context is available to be consumed.
     * @param context The context that is available.
     */
    fun onContextAvailable(context: Context)
}
