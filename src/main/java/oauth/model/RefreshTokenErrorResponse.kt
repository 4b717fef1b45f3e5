/*
 * Holds an OAuth refresh error body and maps its description to a known error type.
 */
package oauth.model

data class RefreshTokenErrorResponse(
    val error: String,
    val error_description: String?
) {

    fun parseErrorType(): RefreshTokenErrorType? {
        // A null description gives null; so does any text other than the one mapped string.
        return error_description?.let { RefreshTokenErrorType.fromValue(it) }
    }

    enum class RefreshTokenErrorType {
        InvalidEmailOrPassword;

        companion object {

            fun fromValue(value: String): RefreshTokenErrorType? {
                return when (value) {
                    "invalid_username_or_password" -> InvalidEmailOrPassword
                    else -> null
                }
            }
        }
    }
}
