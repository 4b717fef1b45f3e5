/*
 * Wraps the caller's continuation in one cancellable continuation shared by both result paths: T
 * resumes it with a builder failure, while initSelectResult, if it is still pending, computes the
 * value in an undispatched coroutine and resumes it with the value or the thrown error.
 */
package app.select

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import dw.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

@PublishedApi
internal class UnbiasedSelectBuilderImpl<R>(uCont: Continuation<R>) : t_2<R>(uCont.context) {

    private val k = CancellableContinuationImpl<R>(uCont.intercepted(), 1)

    @PublishedApi
    internal fun T(e: Throwable) {
        k.resumeWithException(e)
    }

    @PublishedApi
    internal fun initSelectResult(): Any? {
        // Unless the continuation is already completed, the selection runs in a coroutine started in place.
        if (!k.isCompleted) {
            CoroutineScope(G()).launch(start = CoroutineStart.UNDISPATCHED) {
                val value = try {
                    w()
                } catch (e: Throwable) {
                    // An error from w resumes k exceptionally and skips the value resume below.
                    k.d(e)
                    return@launch
                }
                k.c(value)
            }
        }
        // Returns the finished value or rethrows its error, or tells the caller to suspend while
        // still pending.
        return k.getResult()
    }
}
