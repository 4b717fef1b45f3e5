package oauth.clientcredentials

data class AccessToken(
    val tokenType: String,
    val accessToken: String,
    val expiresIn: Long // in seconds
) {

    /** What to send as the value of the header */
    val authorizationValue: String?
        get() = "$tokenType $accessToken"

    /**
     * Omits accessToken, so printing this object never shows the token itself.
     */
    override fun toString(): String {
        return "tokenType $tokenType, expiresIn $expiresIn "
    }
}
