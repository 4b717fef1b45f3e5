package app.download

import android.app.Activity

/**
 * What a screen does for a user whose account can't reach it: offer the free trial in the popup
 * (with force, even after the user closed it before), or send the user to sign in again, ending the
 * current session first with logout. The popup calls dismiss when it is closed; clear forgets the
 * offer state when the user signs out.
 */
interface Owner {
    fun showProposal(activity: Activity, force: Boolean)
    fun signIn(activity: Activity, logout: Boolean)
    fun dismiss()
    fun clear()
}
