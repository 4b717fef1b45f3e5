package oauth

interface TokenProvider {
    /**
     * A null result means no token, and requests then go out without authorization.
     */
    suspend fun getAccessToken(): String?

    /**
     * Use to refresh token at failure in 401 HTTP requests
     * @return refreshed access token as String
     */
    suspend fun refreshToken(): String?
}
