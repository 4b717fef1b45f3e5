package app.api.response

import fo.c_2

import yl0.b_2

data class SocialErrorResponse(
    @c_2("type")
    val type: String,
    @c_2("title")
    val title: String,
    @c_2("status")
    val status: Int,
    @c_2("traceId")
    val traceId: String,
    @c_2("email")
    val email: String? = null
) {
    /**
     * Matches type against the enum names, ignoring case. An unknown type is logged and yields
     * null.
     */
    fun getErrorType(): ErrorType? {
        return ErrorType.values().firstOrNull {
            it.name.equals(type, true)
        }.also {
            if (it==null) {
                b_2.a.d("Error to parse type %s", type)
            }
        }
    }

    enum class ErrorType {
        EmailAlreadyExists, InvalidEmail, InvalidPassword, LoginAlreadyAssociated, InvalidToken, UserDoesNotExist
    }
}
