package request

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.apiresult.exception.ParseException
import net.bravatec.apiresult.exception.ResultGenericErrorException
import net.bravatec.utils.NoConnectivityException
import retrofit2.HttpException
import retrofit2.Response
import logging.Logger
import result.ApiResult

internal object ErrorUtils {

    /** The object itself, for callers that reach it as a singleton instance. */
    val instance: ErrorUtils get() = this

    // Strips RuntimeException wrappers down to the innermost cause
    private fun unwrapCause(e: Throwable): Throwable {
        // Recursion stops at the first throwable that is not a RuntimeException, at a
        // JsonParseException, or at a RuntimeException whose cause is null.
        return if (e is RuntimeException && e !is JsonParseException) unwrapCause(e.cause ?: return e) else e
    }

    private fun <T> toHttpError(e: HttpException): ApiResult.HttpError<T> {
        return ApiResult.HttpError(e.code(), e.message(), e.response()?.errorBody()?.string())
    }

    private fun <T> asHttpError(e: Throwable): ApiResult.HttpError<T>? {
        return if (e is HttpException) toHttpError(e) else null
    }

    private fun <T> toNetworkError(e: Throwable): ApiResult.Cached<T>? {
        // Connectivity failures become Cached errors. Null means the throwable is not a network
        // failure, so the next mapping is tried.
        return when (e) {
            is SocketTimeoutException -> NetworkException.BackendTechnicalProblemsException()
            is UnknownHostException -> NetworkException.ServerUnreachableException()
            is ConnectException -> NetworkException.ServerUnreachableException()
            is NoConnectivityException, is NetworkException.NoInternetException -> NetworkException.NoInternetException()
            else -> null
        }?.let { ApiResult.Cached(it) }
    }

    fun <T> fromResponse(response: Response<T>): ApiResult.HttpError<T> {
        return try {
            // The message holds the HTTP status message. Only string() reads
            // the body, and it can throw IOException.
            ApiResult.HttpError(response.code(), response.message(), response.errorBody()?.string())
        } catch (e: IOException) {
            // If reading the body fails, the status code is still kept, with an empty message.
            asHttpError(e) ?: ApiResult.HttpError(response.code(), "")
        }
    }

    fun <T> toErrorResult(e: Throwable): ApiResult.Error<T> {
        var th = unwrapCause(e)

        // Order matters: HTTP errors first, then network errors, then parse or unknown failures.
        return asHttpError(th)
            ?: toNetworkError(th)
            ?: run {
                // JSON errors become ParseException and are not reported. Only unrecognised
                // throwables go to the error reporter.
                when (th) {
                    is JsonParseException -> th = ParseException()
                    is MalformedJsonException -> th = ParseException()
                    else -> Logger.ErrorReporter.report(th, "Unparsed throwable network error")
                }

                // This returns from toErrorResult itself. th holds either the ParseException or
                // the unwrapped throwable.
                return ApiResult.Failure(th)
            }
    }

    fun <T> toGenericErrorException(e: Throwable): ResultGenericErrorException {
        // An existing ResultGenericErrorException is passed through so it is not wrapped twice.
        return if (e is ResultGenericErrorException) e else ResultGenericErrorException(toErrorResult<T>(e))
    }
}
