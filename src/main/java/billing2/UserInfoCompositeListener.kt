/*
 * Fans out user-info changes to subscribers held through weak references, so a collected
 * subscriber is skipped instead of being kept alive.
 */
package billing2

import java.lang.ref.WeakReference
import java.util.HashSet

class UserInfoCompositeListener : UserInfoListener, UserInfoListenerRegistry {

    private val listeners = HashSet<WeakReference<UserInfoListener>>()

    /**
     * WeakReference does not override equals, so adding the same listener twice makes two entries
     * and two calls per change.
     */
    override fun addListener(listener: UserInfoListener) {
        listeners.add(WeakReference(listener))
    }

    override fun onUserInfoChanged() {
        listeners.forEach { it.get()?.onUserInfoChanged() }
    }

    override fun removeListener(listener: UserInfoListener) {
        listeners.firstOrNull { it.get() === listener }?.let {
            listeners.remove(it)
        }
    }
}
