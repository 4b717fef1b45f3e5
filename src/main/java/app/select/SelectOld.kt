package app.select

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// With a dispatcher in the context the continuation is resumed in place, without dispatching.
internal fun <T> CancellableContinuation<T>.c(value: T) {
    val dispatcher = context[CoroutineDispatcher]
    if (dispatcher != null) {
        dispatcher.resumeUndispatched(value)
    } else {
        resume(value)
    }
}

/**
 * Exception counterpart of [c]: with a dispatcher in the context the exception is delivered in
 * place, without dispatching.
 */
internal fun CancellableContinuation<*>.d(exception: Throwable) {
    val dispatcher = context[CoroutineDispatcher]
    if (dispatcher != null) {
        dispatcher.resumeUndispatchedWithException(exception)
    } else {
        resumeWithException(exception)
    }
}

// Runs the builder on a new select instance; a builder failure is handed to that instance
// and surfaces through its result.
@PublishedApi
internal suspend inline fun <R> e(
    crossinline builder: c_2<R>.() -> Unit
): R = suspendCoroutineUninterceptedOrReturn { uCont ->
    d_2<R>(uCont).run {
        try {
            builder()
        } catch (e: Throwable) {
            S(e)
        }
        // Runs even after a builder failure, so the exception caught above is reported instead of
        // being lost.
        this.R()
    }
}

// Same as [e], but on an [UnbiasedSelectBuilderImpl].
@PublishedApi
internal suspend inline fun <R> g(
    crossinline builder: c_2<R>.() -> Unit
): R = suspendCoroutineUninterceptedOrReturn { uCont ->
    UnbiasedSelectBuilderImpl<R>(uCont).run {
        try {
            builder()
        } catch (e: Throwable) {
            T(e)
        }
        initSelectResult()
    }
}
