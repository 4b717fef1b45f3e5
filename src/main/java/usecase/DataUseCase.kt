package usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import result.ApiResult
import ui.arch.ResultUnwrapper

/**
 * Loads one value for an input and publishes every state of it: the load's result and the changes
 * made to it afterwards. A new observer gets the last state first.
 */
abstract class DataUseCase<Input, Output> : ResultUnwrapper(), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext = Dispatchers.IO + job

    private val states = MutableSharedFlow<ApiResult<Output>>(replay = 1)

    abstract suspend fun loadData(input: Input): ApiResult<Output>

    fun observeArtist(): Flow<ApiResult<Output>> = states

    /** Makes the use case ready for new loads after a [cancel]. */
    fun prepare() {
        states.resetReplayCache()
    }

    /** Stops the loads that are still running. */
    fun cancel() {
        job.cancelChildren()
    }

    protected fun <T> applyLoadResult(result: ApiResult<T>, errors: MutableList<ApiResult.Error<*>>): T? =
        extractValue(result, errors)

    protected suspend fun publishState(value: Output) {
        states.emit(ApiResult.Success(value))
    }

    protected suspend fun success(value: Output): ApiResult<Output> =
        ApiResult.Success(value).also { states.emit(it) }

    protected suspend fun failure(error: ApiResult.Error<Output>): ApiResult<Output> =
        error.also { states.emit(it) }
}
