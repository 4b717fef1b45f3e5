/*
 * Hands out the current RenmeFen and lets callers hear about policy changes.
 */
package renmefen

interface RenmeFenProvider {
    fun getRenmeFen(): RenmeFen

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    interface Listener {
        fun onPolicyChanged(policy: RenmeFen)
    }
}
