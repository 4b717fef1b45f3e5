/*
 * Forwards each constraints state for one work item to a callback until the flow ends or the
 * returned job is cancelled.
 */
package work.constraints

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import work.LogTags
import work.progress.DialogSubtitle

internal val TAG = LogTags.withPrefix("WorkConstraintsTracker")

internal fun ConstraintsController.trackConstraints(
    workSpec: DialogSubtitle,
    dispatcher: CoroutineDispatcher,
    callback: ConstraintsStateCallback,
): Job {
    val job = Job()
    CoroutineScope(dispatcher + job).launch {
        observe(workSpec).collect { state ->
            callback.onConstraintsStateChanged(workSpec, state)
        }
    }

    // Cancelling this job stops collection, and the callback runs on the given dispatcher.
    return job
}
