/*
 * Keeps an ordered list of tab entries whose last item is the current tab, and decides whether a
 * back press is consumed by tab navigation. push moves an entry to the top without duplicating it.
 * popIfVisible finds the top entry's fragment by its class-name tag and acts only when that
 * fragment is visible and has no child back stack entries. notifyCurrentIndex reports the top
 * entry's menu item id to the listener, so setListener must be called before it.
 */
package app.navigation.tabs

import androidx.fragment.app.FragmentManager

class BackStack(private val provider: TabConfig) {

    private val entries = mutableListOf<StackEntry>()

    private lateinit var listener: Callback

    private fun resolveEntry(entry: StackEntry): StackEntry {
        return provider.getDefaultTab()
    }

    fun push(entry: StackEntry) {
        // Removing first keeps each entry at most once, so pushing B onto [A, B, C] gives [A, C,
        // B].
        entries.remove(entry)
        entries.add(entry)
    }

    fun peek(): StackEntry? {
        return entries.lastOrNull()
    }

    fun popIfVisible(fragmentManager: FragmentManager): Boolean {
        val top = entries.lastOrNull()
        val fragment = fragmentManager.findFragmentByTag(top?.let { classNameOf(it) })
            ?: return false
        // Only go back while the fragment is visible and has no nested back stack entries.
        if (fragment.isVisible && fragment.childFragmentManager.backStackEntryCount == 0) {
            if (entries.size > 1) {
                entries.removeLast()
                return true
            } else {
                val last = entries.first()
                if (last == provider.getDefaultTab()) {
                    // We are already at the base entry
                    return false
                }
                // With a single entry that is not the default tab, that entry becomes the default
                // tab. The next back press then hits the check above and returns false.
                entries.replaceAll { resolveEntry(it) }
                return true
            }
        }
        return false
    }

    fun setListener(callback: Callback) {
        listener = callback
    }

    fun notifyCurrentIndex() {
        val top = entries.lastOrNull() ?: return
        val index = provider.getMenuItemId(top)
        listener.onIndexChanged(index)
    }

    companion object {
        fun interface Callback {
            fun onIndexChanged(index: Int)
        }
    }
}
