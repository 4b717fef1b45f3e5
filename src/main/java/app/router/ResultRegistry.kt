/*
 * Keeps at most one listener per key, so adding under an existing key overwrites it. deliverResult
 * removes the listener before calling it, so each listener runs at most once, and results with no
 * listener are dropped.
 */
package app.router

class ResultRegistry {
    private val listeners = mutableMapOf<String, ResultListener>()

    private fun removeListener(key: String) {
        listeners.remove(key)
    }

    fun deliverResult(key: String, data: Any) {
        listeners.remove(key)?.onResult(data)
    }

    fun addListener(key: String, listener: ResultListener): Subscription {
        listeners[key] = listener
        return Subscription { removeListener(key) }
    }
}
