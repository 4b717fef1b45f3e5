/*
 * Runs a Retrofit call on the network scope and turns its outcome into an ApiResult. A successful
 * response gives Success with its body. An unsuccessful one gives HttpError through
 * ErrorUtils.fromResponse. A thrown exception gives an error result from ErrorUtils.toErrorResult,
 * logged with the url.
 */
package request

import app.util5.CoroutineScopes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.Response
import logging.Logger
import result.ApiResult
import result.ApiResult.Success

internal object RetrofitResponseUtils {

    /** The object itself, for callers that reach it as a singleton instance. */
    val instance: RetrofitResponseUtils get() = this

    private fun <T> toApiResult(w: Response<T>): ApiResult<T> {
        return if (w.isSuccessful) {
            // body() can be null, and the unchecked cast passes it into Success as it is.
            Success(w.body() as T)
        } else {
            ErrorUtils.fromResponse(w)
        }
    }

    fun <T> execute(url: String, function: suspend () -> Response<T>): Deferred<ApiResult<T>> {
        return CoroutineScopes.NetworkScope.async {
            try {
                val res = function.invoke()
                toApiResult(res)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val errorResult = ErrorUtils.toErrorResult<T>(e)
                Logger.ErrorReporter.log("error exception $errorResult during request $url")
                errorResult
            }
        }
    }
}
