/*
 * Receives a call after user information has been updated.
 */
package billing2

@Deprecated("Used only in LP")
interface UserInfoListener {
    fun onUserInfoChanged()
}
