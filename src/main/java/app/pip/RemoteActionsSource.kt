/*
 * Supplies picture-in-picture remote actions: listeners receive new action lists, and broadcasts
 * matching intentFilter are passed to performAction.
 */
package app.pip

import android.app.RemoteAction
import android.content.IntentFilter

interface RemoteActionsSource {
  val intentFilter: IntentFilter

  fun performAction(action: String)
  fun addListener(listener: ActionsListener)
  fun removeListener(listener: ActionsListener)

  fun interface ActionsListener {
    fun onActionsChanged(actions: List<RemoteAction>)
  }
}
