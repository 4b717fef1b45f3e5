/*
 * Reads data or throwables out of ApiResult and maps a Success's data to another type while
 * keeping errors. map and mapSuspend turn a RuntimeException from the mapping function into a
 * Failure. They re-type errors through copyError, which rebuilds each known Error kind with the
 * same fields.
 */
package request

import result.ApiResult
import result.ApiResult.Cached
import result.ApiResult.Error
import result.ApiResult.Failure
import result.ApiResult.HttpError
import result.ApiResult.Success
import kotlin.coroutines.cancellation.CancellationException

internal object ResultWrapperUtils {

    /** The object itself, for callers that reach it as a singleton instance. */
    val instance: ResultWrapperUtils get() = this

    @JvmStatic
    fun extractThrowable(result: Error<*>): Throwable? {
        // Only a Failure yields a throwable: its cause if it has one, else the throwable itself.
        // Other Error kinds give null.
        return (result as? Failure<*>)?.throwable?.let {
            it.cause ?: it
        }
    }

    @JvmStatic
    fun <T> getDataOrNull(result: ApiResult<T>): T? {
        return (result as? Success<T>)?.data
    }

    fun <T, K> map(result: ApiResult<T>, function: (T) -> K): ApiResult<K> {
        return when (result) {
            is Success -> {
                try {
                    // Only a RuntimeException is caught; any other throwable from function reaches
                    // the caller.
                    Success(function.invoke(result.data))
                } catch (e: RuntimeException) {
                    Failure(e)
                }
            }
            is Error -> copyError<T, K>(result)
        }
    }

    suspend fun <T, K> mapSuspend(result: ApiResult<T>, function: suspend (T) -> K): ApiResult<K> {
        return when (result) {
            is Success -> {
                try {
                    Success(function.invoke(result.data))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: RuntimeException) {
                    Failure(e)
                }
            }
            is Error -> copyError<T, K>(result)
        }
    }

    /**
     * An Error holds no T value, so its fields can be copied into an Error<K>. Any Error subtype
     * other than these three throws.
     */
    fun <T, K> copyError(result: Error<T>): Error<K> {
        return when (result) {
            is HttpError -> HttpError(result.code, result.message, result.errorBody)
            is Cached -> Cached(result.exception)
            is Failure -> Failure(result.throwable)
            else -> throw RuntimeException("Not found the next result $result")
        }
    }

    @JvmStatic
    fun <T> toErrorResult(result: ApiResult<T>): Error<T> {
        return result.toErrorResult()
    }

}
