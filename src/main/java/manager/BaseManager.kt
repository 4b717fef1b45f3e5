package manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import result.ApiResult
import kotlin.coroutines.CoroutineContext

/**
 * Loads a list for given params and hands every result, and every later change of the list, to
 * the collectors of getTracksFlow(). Listeners and launched work live between start() and stop().
 */
abstract class BaseManager<P, T> : CoroutineScope {
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext get() = Dispatchers.Default + job

    private val results = MutableSharedFlow<ApiResult<List<T>>>(extraBufferCapacity = 64)

    fun getTracksFlow(): SharedFlow<ApiResult<List<T>>> = results

    fun start() = onStart()

    fun stop() {
        onStop()
        job.cancelChildren()
    }

    protected open fun onStart() {}

    protected open fun onStop() {}

    /** Loads for the params; the result also goes to the collectors. */
    abstract suspend fun loadData(params: P): ApiResult<List<T>>

    suspend fun load(params: P): ApiResult<List<T>> = loadData(params)

    /** Publishes a finished load result to the collectors and returns it. */
    protected suspend fun <R : ApiResult<List<T>>> complete(result: R): R {
        results.emit(result)
        return result
    }

    protected suspend fun success(data: List<T>): ApiResult<List<T>> = complete(ApiResult.Success(data.toList()))

    /** Publishes the changed list to the collectors. */
    protected suspend fun persistTracks(data: List<T>) {
        results.emit(ApiResult.Success(data.toList()))
    }
}
