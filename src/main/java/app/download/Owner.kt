package app.download

import android.app.Activity

/**
 * Offers the free trial to a user who has no subscription, in the free-trial popup. With force the
 * offer is made even after the user closed it before. The popup calls dismiss when it is closed.
 */
interface Owner {
    fun showProposal(activity: Activity, force: Boolean)
    fun dismiss()
}
