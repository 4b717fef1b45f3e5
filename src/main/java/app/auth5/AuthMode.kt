package app.auth5

/**
 * Current mode of the authentication state
 */
internal enum class AuthMode {
    /**
     * Automatically logging in the user
     */
    AutoLogin,
    /**
     * Logging in a known user
     */
    Login,
    /**
     * Registering a new user
     */
    Register
}
