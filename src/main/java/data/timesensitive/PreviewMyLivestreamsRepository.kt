/*
 * Runs the same stash paging and refresh timing as MyLivestreamsRepository, but with smaller pages
 * and its own log tag.
 */
package data.timesensitive

import app.di.factories.PlaybackScope
import app.lifecycle.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Singleton
import app.stash.StashService as MyLivestreamsService

@Singleton
open class PreviewMyLivestreamsRepository @Inject constructor(
    activityTracker: ActivityTracker,
    @PlaybackScope scopeProvider: CoroutineScope,
    livestreamApi: MyLivestreamsService
) : MyLivestreamsRepository(activityTracker, scopeProvider, livestreamApi) {
    
    /**
     * The inherited loadData reads this override, so offsets step 0, 15, 30.
     */
    override val pageSize: Int = 15
    
    override fun logTag(): String {
        return "PreviewMyLivestreams"
    }
}
