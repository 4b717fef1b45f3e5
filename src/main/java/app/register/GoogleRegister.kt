package app.register

import fo.c_2

/**
 * email is nullable but has no default, so callers must pass it, even as null.
 */
data class GoogleRegister(
    @c_2("idToken")
    val idToken: String,
    @c_2("marketingOptIn")
    val marketingOptIn: Boolean,
    @c_2("email")
    val email: String?
)
