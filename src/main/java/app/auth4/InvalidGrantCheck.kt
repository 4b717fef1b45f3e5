package app.auth4

import z00.c_2

const val INVALID_GRANT_ERROR = "invalid_grant"

/**
 * Checks whether an HTTP error is a 400 response whose error body is "invalid_grant".
 */
fun isInvalidGrant(httpError: c_2.a_2<*>): Boolean {
    if (httpError.j() != 400) return false
    val errorBody = httpError.k(ApiErrorBody::class.java)
    // A null body or null error field yields false rather than throwing.
    return errorBody?.error == INVALID_GRANT_ERROR
}
