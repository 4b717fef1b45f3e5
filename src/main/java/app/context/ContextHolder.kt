/*
 * Keeps the latest Context in a volatile field and pushes each newly set context to the registered
 * listeners. clearContext notifies no one, and listeners stay registered until they are removed.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Component for holding and propagating context.
 */
internal class ContextHolder {
    @Volatile
    private var currentContext: Context? = null
    /**
     * The copy-on-write set holds each listener once and lets a listener unregister during
     * dispatch.
     */
    private val listeners = CopyOnWriteArraySet<ContextAvailableListener>()

    fun clearContext() {
        currentContext = null
    }

    fun setContext(context: Context) {
        currentContext = context
        // Listeners run synchronously on the caller's thread.
        listeners.forEach { listener ->
            listener.onContextAvailable(context)
        }
    }

    fun peekContext(): Context? {
        return currentContext
    }

    // A listener added while a context is held is notified right away.
    fun addOnContextAvailableListener(listener: ContextAvailableListener) {
        currentContext?.let {
            listener.onContextAvailable(it)
        }
        listeners.add(listener)
    }

    fun removeOnContextAvailableListener(listener: ContextAvailableListener) {
        listeners.remove(listener)
    }
}
