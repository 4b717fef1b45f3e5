package app.auth4

import fo.c_2

/**
 * Data class representing the structure of an API error response for parsing purposes.
 */
data class ApiErrorBody(
    @c_2("error") val error: String?
)
