package app.register

import fo.c_2

/**
 * All three fields are required. Unlike the social registers, email is non-null here.
 */
data class EmailRegister(
    @c_2("email")
    val email: String,
    @c_2("password")
    val password: String,
    @c_2("marketingOptIn")
    val marketingOptIn: Boolean
)
