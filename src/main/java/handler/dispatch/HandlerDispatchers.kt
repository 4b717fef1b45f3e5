package handler.dispatch

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

private const val MAX_DELAY = Long.MAX_VALUE / 2
@JvmField
@Deprecated("Use Dispatchers.Main instead", level = DeprecationLevel.HIDDEN)
internal val Main: MainDispatcherBase? = runCatching {
    // Null when the main looper or async handler can't be had, since runCatching swallows the
    // failure.
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

// Set lazily on the first frame request made on the main thread.
@Volatile private var choreographer: Choreographer? = null
/**
 * Choreographer.getInstance is per thread, so the instance is fetched on the main looper,
 * dispatching there first when called off it.
 */
private suspend fun awaitFrameOnMain(): Long =
    suspendCancellableCoroutine<Long> {
        if (Looper.myLooper() === Looper.getMainLooper()) {
            it.resumeOnMain()
        } else {
            Dispatchers.Main.dispatch(it.context, Runnable { it.resumeOnMain() })
        }
    }

private inline fun CancellableContinuation<Long>.resumeOnMain() {
    // The first main-thread call caches the instance; later awaitFrame calls post to it directly
    // from any thread.
    val chorography = choreographer
        ?: Choreographer.getInstance()
            .also { choreographer = it }
    postToChoreographer(chorography)
}

// Creates an asynchronous handler through reflection when [async] is set.
internal fun createHandler(looper: Looper, async: Boolean): Handler =
    if (async) {
        // Throws when createAsync can't be found or invoked; for Main this ends as null.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
        Handler(looper)
    }
/**
 * Suspends until the next frame and returns its frame time in nanoseconds, as reported by [Choreographer].
 */
public suspend fun awaitFrame(): Long =
    choreographer
        ?.let { choreographer -> suspendCancellableCoroutine<Long> { it.postToChoreographer(choreographer) } }
        ?: awaitFrameOnMain()

/**
 * Create a dispatcher from [Handler] with an optional [name].
 */
@JvmName("from")
@JvmOverloads
public fun fromHandler(handler: Handler, name: String? = null): MainDispatcherBase = HandlerContext(handler, name)

private fun CancellableContinuation<Long>.postToChoreographer(chorography: Choreographer) =
  chorography.postFrameCallback { resumeWithFrame(it) }

// Resumes with the frame time on the main dispatcher without dispatching again.
@OptIn(ExperimentalCoroutinesApi::class)
private inline fun CancellableContinuation<Long>.resumeWithFrame(frameTimeNanos: Long): Unit =
        Dispatchers.Main.resumeUndispatched(frameTimeNanos)
