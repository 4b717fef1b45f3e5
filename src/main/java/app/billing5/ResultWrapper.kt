/*
 * Holds either a success value or a private Failure in one untyped field. The companion's success
 * and failure are the public way to build instances, and all queries test whether the field is a
 * Failure.
 */
package app.billing5

class ResultWrapper<out T> @PublishedApi internal constructor(
    val rawValue: Any?
) {

    /**
     * A null success value still counts as success, so valueOrNull alone cannot tell a null
     * success from a failure.
     */
    val isSuccess: Boolean get() = rawValue !is Failure

    val isFailure: Boolean get() = rawValue is Failure

    fun exceptionOrNull(): Throwable? {
        return if (rawValue is Failure) rawValue.exception else null
    }

    fun valueOrNull(): T? {
        return if (isFailure) null else rawValue as T
    }

    /**
     * Because the class is private, code outside ResultWrapper cannot create one, so
     * success(value) cannot accidentally store a Failure.
     */
    private class Failure(
        val exception: Throwable
    ) {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        private fun <T> createFailure(exception: Throwable): ResultWrapper<T> =
            ResultWrapper(Failure(exception))

        fun <T> failure(exception: Throwable): ResultWrapper<T> =
            createFailure(exception)

        fun <T> success(value: T): ResultWrapper<T> =
            ResultWrapper(value)
    }
}
