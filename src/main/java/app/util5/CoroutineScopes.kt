package app.util5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Application-wide coroutine scopes.
 */
object CoroutineScopes {
    /**
     * Creates a new coroutine scope on the IO dispatcher.
     */
    @JvmStatic val IoScope: CoroutineScope get() = CoroutineScope(Dispatchers.IO)

    /**
     * Creates a new coroutine scope on the network thread pool.
     */
    @JvmStatic val NetworkScope: CoroutineScope get() = CoroutineScope(ThreadPools.networkScheduler)
}
