/*
 * Forwards an edit result through the dispatcher's weakly held fragment, whose runOnFragment
 * lambda receives a Router: it navigates back, then posts the result under a fixed event key.
 */
package playlist.edit

import androidx.fragment.app.Fragment
import ui.arch.FragmentDispatcher
import java.lang.ref.WeakReference
import app.router.Router

internal class PlaylistEditNotifier(
    weakFragment: WeakReference<Fragment?>
) : FragmentDispatcher(weakFragment), PlaylistEditListener {

    override fun onEditResult(result: EditPlaylistViewModel.EditResult) {
        runOnFragment { it.sendEditEvent(result) }
    }

    private fun Router.sendEditEvent(result: EditPlaylistViewModel.EditResult) {
        back()
        sendResult(EVENT_PLAYLIST_WAS_EDITED, result)
    }

    companion object {
        /**
         * Key under which the edit result is sent through the router.
         */
        const val EVENT_PLAYLIST_WAS_EDITED = "PlaylistWasEdited"
    }
}
