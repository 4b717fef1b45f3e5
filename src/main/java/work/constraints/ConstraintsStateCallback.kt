/*
 * Receives each constraints state change together with the work it concerns.
 */
package work.constraints

import work.progress.DialogSubtitle

internal fun interface ConstraintsStateCallback {
    fun onConstraintsStateChanged(workSpec: DialogSubtitle, state: ConstraintsState)
}
