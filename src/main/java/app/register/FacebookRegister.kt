package app.register

import fo.c_2

/**
 * email defaults to null, so callers may leave it out.
 */
data class FacebookRegister(
    @c_2("accessToken")
    val accessToken: String,
    @c_2("marketingOptIn")
    val marketingOptIn: Boolean,
    @c_2("email")
    val email: String? = null
)
