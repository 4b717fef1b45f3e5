/*
 * Runs request work on the network coroutine scope and returns ApiResult values. doRequest wraps a
 * plain call and turns any throw into an error through ErrorUtils. execute only switches context.
 * requestAsync hands the Retrofit call to RetrofitResponseUtils.execute.
 */
package request

import app.util5.CoroutineScopes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.Response
import result.ApiResult

internal object RequestUtils {

    /** The object itself, for callers that reach it as a singleton instance. */
    val instance: RequestUtils get() = this

    suspend fun <T> doRequest(function: () -> T): ApiResult<T> {
        return CoroutineScopes.NetworkScope.async {
            try {
                ApiResult.Success(function.invoke())
            } catch (t: Throwable) {
                // Every Throwable is caught here, so await() yields an error result and does not
                // rethrow.
                ErrorUtils.toErrorResult<T>(t)
            }
        }.await()
    }

    suspend fun <T> execute(function: suspend () -> ApiResult<T>): ApiResult<T> {
        // Only the scope's context is borrowed, and the function's result, success or error, is
        // returned unchanged.
        return withContext(CoroutineScopes.NetworkScope.coroutineContext) {
            function.invoke()
        }
    }

    suspend fun <T> requestAsync(url: String, function: suspend () -> Response<T>): Deferred<ApiResult<T>> {
        // The outer async awaits the inner Deferred, so the returned Deferred completes with the
        // inner result.
        return CoroutineScopes.NetworkScope.async {
            RetrofitResponseUtils.execute(url) {
                function.invoke()
            }.await()
        }
    }

}
