/*
 * Extension functions over ApiResult that forward to ResultWrapperUtils. getOrThrow returns the
 * data of a Success and throws a ResultGenericErrorException for any other result.
 */
package request

import net.bravatec.apiresult.exception.ResultGenericErrorException
import result.ApiResult
import result.ApiResult.Error
import result.ApiResult.Failure

fun <T> toException(c: Error<T>): Throwable {
    return ResultGenericErrorException(c)
}

fun Error<*>.extractThrowable(): Throwable? = ResultWrapperUtils.extractThrowable(this)

fun <T> ApiResult<T>.getOrNull(): T? {
    return ResultWrapperUtils.getDataOrNull(this)
}

fun <T, K> ApiResult<T>.map(function: (T) -> K): ApiResult<K> {
    return ResultWrapperUtils.map(this, function)
}

suspend fun <T, K> ApiResult<T>.mapSuspend(function: suspend (T) -> K): ApiResult<K> {
    return ResultWrapperUtils.mapSuspend(this, function)
}

fun <T> ApiResult<T>.toErrorResult(): Error<T> {
    // A Success has no error to give, so it becomes a Failure holding a new RuntimeException.
    return if (this is Error<T>) this else Failure(RuntimeException("Error not recognized"))
}

fun <T> ApiResult<T>.getOrThrow(): T {
    // After this check, the smart cast lets data be read from Success.
    if (this !is ApiResult.Success) throw toException(toErrorResult())
    return data
}
