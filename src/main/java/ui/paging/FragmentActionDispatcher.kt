/*
 * Implements ActionSink through runOnFragment from FragmentDispatcher and forwards a screen on the
 * router it is given. A category opens a playback list screen. A selected item opens a video
 * player screen built from Pathfinder lookups.
 */
package ui.paging

import androidx.fragment.app.Fragment
import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
import app.navigation2.PlaybackListScreen
import app.navigation2.Screens
import app.navigation3.AppRouter
import ui.arch.FragmentDispatcher
import java.lang.ref.WeakReference
import navigation.Pathfinder
import video.player.ViewLocation

class FragmentActionDispatcher(
    reference: WeakReference<Fragment>,
    private val catalog: Pathfinder
) : FragmentDispatcher(reference), ActionSink {
    
    override fun openCategory(id: String, openedFrom: ShowOpenedFrom) {
        runOnFragment { dispatchSearchAction(id, openedFrom, it) }
    }
    
    /**
     * Parameters match the interface by position: id becomes containerId, title becomes section,
     * and origin becomes playbackId. Calls through ActionSink that use named arguments use the
     * interface names.
     */
    override fun selectItem(containerId: String, section: String?, playbackId: String, location: ViewLocation) {
        runOnFragment { dispatchSelectionAction(this, playbackId, section, containerId, location, it) }
    }
    
    private fun dispatchSearchAction(id: String, openedFrom: ShowOpenedFrom, router: AppRouter) {
        router.forward(
            PlaybackListScreen.PlayingBuilder
                .create()
                .setId(id)
                .setPreviousScreen(openedFrom)
                .build()
        )
    }
    
    private fun dispatchSelectionAction(
        dispatcher: FragmentActionDispatcher,
        playbackId: String,
        section: String?,
        containerId: String,
        location: ViewLocation,
        router: AppRouter
    ) {
        // section and containerId pick the playback source, while playbackId alone selects the
        // path data; both are looked up before forwarding.
        val playbackSource = dispatcher.catalog.playbackSource(section, containerId)
        val pathData = dispatcher.catalog.pathData(playbackId)
        router.forward(Screens.VideoPlayerIntent(containerId, location, playbackSource, pathData))
    }
}
