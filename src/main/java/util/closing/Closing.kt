/*
 * Helpers for AutoCloseable: wrapping a lambda as a closeable, and a use function that always
 * closes the resource and keeps the block's exception primary.
 */
package util.closing

/**
 * Each close call runs the block again; nothing stops repeated calls.
 */
inline fun Closeable(crossinline block: () -> Unit): AutoCloseable {
    return object : AutoCloseable {
        override fun close() {
            block()
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun noOp() = Unit

/**
 * Closes this, adding a failure on close to [cause] as a suppressed exception.
 */
@PublishedApi
internal fun AutoCloseable?.closeFinally(cause: Throwable?) {
    when {
        // A null receiver is skipped, so use and closeFinally accept nullable resources.
        this == null -> {}
        // With no earlier failure, an exception from close propagates to the caller.
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                // The original failure stays primary, and the close error is attached to it.
                cause.addSuppressed(closeException)
            }
    }
}

public inline fun <T : AutoCloseable, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // The failure is recorded so the finally step can attach any close error to it; it is then
        // rethrown unchanged.
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}
