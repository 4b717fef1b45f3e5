/*
 * A coroutine exception handler that also keeps a lazily looked-up, cached reflective handle to
 * Thread's uncaught exception pre-handler getter.
 */
package handler.dispatch

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that ignores the exceptions it receives.
 */
class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * The handler itself marks "not looked up yet", because null is a valid cached result meaning
     * the method is unavailable.
     */
    @Volatile
    private var _preHandler: Any? = this // uninitialized marker

    // Looks up Thread.getUncaughtExceptionPreHandler once and caches it, or null when unavailable.
    private val preHandler: Method? get() {
        val t = _preHandler
        // Any value other than the marker is a cached result, either the method or null.
        if (t !== this) {
            return t as Method?
        } else {
            val result = try {
                // The method is kept only if it is both public and static; otherwise the result is
                // null.
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                    it.modifiers.run { Modifier.isPublic(this) && Modifier.isStatic(this) }
                }
            } catch (t: Throwable) {
                null
            }

            _preHandler = result
            return result
        }
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
