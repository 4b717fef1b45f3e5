package app.authorization

interface TokenSource {
    /**
     * Returns null when no access token can currently be provided.
     */
    fun getAccessToken(): String?
}
