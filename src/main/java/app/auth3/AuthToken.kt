package app.auth3

data class AuthToken(
    val refreshToken: String,
    val tokenType: String,
    val accessToken: String,
    val expiresIn: Long
) {
    /**
     * Joins type and token with one space, e.g. "Bearer" and "abc" give "Bearer abc".
     */
    val authorizationHeaderValue: String get() = "$tokenType $accessToken"

    // Tokens are deliberately left out of the string form
    override fun toString(): String = "tokenType $tokenType, expiresIn $expiresIn"
}
