package app.util5

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Lazily creates one cached thread pool for network work and a coroutine dispatcher on top of it,
 * so both run on the same threads, named with a prefix and a rising counter.
 */
object ThreadPools {
    /**
     * A cached thread pool for network operations.
     */
    @JvmStatic val networkExecutor: ExecutorService by lazy { createNetworkExecutor() }

    /**
     * The first access also creates networkExecutor, because the dispatcher wraps it.
     */
    @JvmStatic val networkScheduler: CoroutineDispatcher by lazy { createNetworkScheduler() }

    private fun createNetworkScheduler(): CoroutineDispatcher = networkExecutor.asCoroutineDispatcher()

    private fun createNetworkExecutor(): ExecutorService = Executors.newCachedThreadPool(NamedThreadFactory("app.example.network-thread"))
}
