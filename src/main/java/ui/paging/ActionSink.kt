/*
 * Declares callbacks for selecting an item and opening a category; FragmentActionDispatcher
 * implements both.
 */
package ui.paging

import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
import video.player.ViewLocation

interface ActionSink {
    fun selectItem(
        id: String,
        title: String?,
        origin: String,
        viewLocation: ViewLocation
    )
    
    fun openCategory(categoryId: String, from: ShowOpenedFrom)
}
