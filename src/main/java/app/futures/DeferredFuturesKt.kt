package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/**
 * Converts this [Deferred] to a [ListenableFuture] that is completed with the deferred value,
 * failed with its exception or cancelled when the deferred is cancelled.
 *
 * @param tag Tag handed to the future adapter to help with debugging
 */

public fun <T> Deferred<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> {
    // The tag returned by the resolver is what CallbackToFutureAdapter shows in the future's
    // toString, for debugging only.
    return CallbackToFutureAdapter.getFuture { completer ->
        attachCompletion(completer, tag)
    }
}

private fun <T> Deferred<T>.attachCompletion(
    completer: CallbackToFutureAdapter.Completer<T>,
    tag: Any?
): Any? {
    invokeOnCompletion() { throwable ->
        if (throwable != null) {
            // Coroutine cancellation arrives as this exception type, so it cancels the future
            // rather than failing it.
            if (throwable is CancellationException) {
                completer.setCancelled()

            } else {
                completer.setException(throwable)
            }
        } else {
            // getCompleted is safe here because the handler runs only after completion and a null
            // throwable means success.
            completer.set(getCompleted())
        }
    }
    return tag
}
