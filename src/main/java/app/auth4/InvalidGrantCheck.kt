package app.auth4

import result.ApiResult

const val INVALID_GRANT_ERROR = "invalid_grant"

/**
 * Checks whether an HTTP error is a 400 response whose error body is "invalid_grant".
 */
fun isInvalidGrant(httpError: ApiResult.HttpError<*>): Boolean {
    if (httpError.statusCode != 400) return false
    val errorBody = httpError.bodyAs(ApiErrorBody::class.java)
    // A null body or null error field yields false rather than throwing.
    return errorBody?.error == INVALID_GRANT_ERROR
}
