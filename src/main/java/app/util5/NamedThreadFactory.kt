package app.util5

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Initialize this class with a prefix to name each thread.
 *
 * @param namePrefix  the default namePrefix string
 */
class NamedThreadFactory(
    private val namePrefix: String
) : ThreadFactory {
    private var threadCounter: AtomicInteger = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        // Names run from prefix_0 upward; the atomic counter keeps names unique when threads are
        // created concurrently.
        return Thread(runnable, "${namePrefix}_${threadCounter.getAndIncrement()}")
    }
}
