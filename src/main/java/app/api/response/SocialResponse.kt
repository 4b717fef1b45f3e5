package app.api.response

import fo.c_2

/**
 * Pairs a user id with its email. Neither field is nullable.
 */
data class SocialResponse(
    @c_2("userId")
    val userId: String,
    @c_2("email")
    val email: String)
