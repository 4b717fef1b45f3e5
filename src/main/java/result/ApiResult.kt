package result

import com.google.gson.Gson

/**
 * The outcome of a request: a [Success] with its value, or an [Error]. A [Cached] error is a
 * failure to reach the server (no connection, host unreachable, timeout).
 */
sealed class ApiResult<out T> {

    class Success<out T>(val value: T) : ApiResult<T>() {
        val data: T get() = value

        override fun toString(): String = "Success(value=$value)"
    }

    sealed class Error<out T> : ApiResult<T>()

    class HttpError<out T>(
        val code: Int,
        val message: String,
        val errorBody: String? = null,
        val url: String? = null
    ) : Error<T>() {
        val statusCode: Int get() = code
        val body: String? get() = errorBody

        /** The error body read as JSON of the given type, or null when there is none or it does not parse. */
        fun <E> parseErrorBody(type: Class<E>): E? =
            errorBody?.let { runCatching { Gson().fromJson(it, type) }.getOrNull() }

        fun <E> bodyAs(type: Class<E>): E? = parseErrorBody(type)

        override fun toString(): String = "HttpError(code=$code, message=$message, errorBody=$errorBody)"
    }

    open class Failure<out T>(val exception: Throwable) : Error<T>() {
        val throwable: Throwable get() = exception

        override fun toString(): String = "${javaClass.simpleName}(exception=$exception)"
    }

    class Cached<out T>(exception: Throwable) : Failure<T>(exception)

    fun isSuccessful(): Boolean = this is Success
}
