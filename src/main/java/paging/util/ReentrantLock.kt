/*
 * Runs block while holding the lock and releases the lock in finally, so it is unlocked even when
 * block throws.
 */
package paging.util

import java.util.concurrent.locks.ReentrantLock

internal inline fun <T> ReentrantLock.withLock(block: () -> T): T {
    try {
        lock()
        return block()
    } finally {
        unlock()
    }
}
