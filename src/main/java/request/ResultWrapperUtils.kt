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
    fun extractThrowable(c: Error<*>): Throwable? {
        // Returns the cause if there is one, otherwise the throwable. HttpError and Cached yield
        // null.
        return (c as? Failure<*>)?.throwable?.let {
            it.cause ?: it
        }
    }

    @JvmStatic
    fun <T> getDataOrNull(c: ApiResult<T>): T? {
        return (c as? Success<T>)?.data
    }

    fun <T, K> map(c: ApiResult<T>, function: (T) -> K): ApiResult<K> {
        return when (c) {
            is Success -> {
                try {
                    // Only RuntimeException becomes Failure. Other throwables from function
                    // propagate.
                    Success(function.invoke(c.data))
                } catch (e: RuntimeException) {
                    Failure(e)
                }
            }
            is Error -> copyError<T, K>(c)
        }
    }

    suspend fun <T, K> mapSuspend(c: ApiResult<T>, function: suspend (T) -> K): ApiResult<K> {
        return when (c) {
            is Success -> {
                try {
                    Success(function.invoke(c.data))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: RuntimeException) {
                    Failure(e)
                }
            }
            is Error -> copyError<T, K>(c)
        }
    }

    /**
     * Rebuilds the same error under the new type parameter. Any other Error subtype throws.
     */
    fun <T, K> copyError(c: Error<T>): Error<K> {
        return when (c) {
            is HttpError -> HttpError(c.code, c.message, c.errorBody)
            is Cached -> Cached(c.exception)
            is Failure -> Failure(c.throwable)
            else -> throw RuntimeException("Not found the next result $c")
        }
    }

    @JvmStatic
    fun <T> toErrorResult(c: ApiResult<T>): Error<T> {
        // A Success is turned into a generic Failure rather than rejected.
        return c.toErrorResult()
    }

}
