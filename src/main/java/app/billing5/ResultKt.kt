/*
 * Result-style helpers over ResultWrapper that branch on whether rawValue holds a Failure. No
 * helper catches exceptions thrown by its lambda.
 */
package app.billing5

fun <T, R> ResultWrapper<T>.map(transform: (value: T) -> R): ResultWrapper<R> {
    // On failure the same rawValue goes into a new wrapper, so the exception is kept and transform
    // never runs.
    return if (isSuccess) ResultWrapper.success(transform(rawValue as T)) else ResultWrapper(rawValue)
}

/**
 * On success the stored value is returned unchanged; only failures reach onFailure.
 */
fun <R, T : R> ResultWrapper<T>.fold(onFailure: (exception: Throwable) -> R): R {
    val exception = exceptionOrNull()
    return if (exception == null) rawValue as R else onFailure(exception)
}

inline fun <T> ResultWrapper<T>.onFailure(action: (exception: Throwable) -> Unit): ResultWrapper<T> {
    exceptionOrNull()?.let(action)
    return this
}

inline fun <T> ResultWrapper<T>.onSuccess(action: (value: T) -> Unit): ResultWrapper<T> {
    if (isSuccess) action(rawValue as T)
    return this
}

fun <T> ResultWrapper<T>.getOrNull(): T? = valueOrNull()
