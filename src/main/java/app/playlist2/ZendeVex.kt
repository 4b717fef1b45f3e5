/*
 * Forwards a count of added tracks to the dispatcher's fragment, which pushes that many empty
 * screens through runOnFragment.
 */
package app.playlist2

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import ui.arch.FragmentDispatcher

class ZendeVex(
    fragmentReference: WeakReference<Fragment?>,
) : FragmentDispatcher(fragmentReference), TracksAddedListener {
    override fun onTracksAdded(trackCount: Int) {
        runOnFragment {
            it.pushEmptyScreens(trackCount)
        }
    }
}
