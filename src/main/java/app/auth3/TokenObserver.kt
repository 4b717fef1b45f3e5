/*
 * Token hook that receives updated tokens and supplies the current one.
 */
package app.auth3

interface TokenObserver {
    fun onTokenUpdated(token: AuthToken)
    fun getCurrentToken(): AuthToken?
}
