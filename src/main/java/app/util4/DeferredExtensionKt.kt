/*
 * Awaits a deferred, recording any thrown failure in the list and returning null instead.
 */
package app.util4

import kotlinx.coroutines.Deferred

suspend fun <T> Deferred<T?>.awaitOrAddThrowable(throwables: MutableList<Throwable>): T? {
    return try {
        await()
    } catch (throwable: Throwable) {
        throwables.add(throwable)
        null
    }
}
