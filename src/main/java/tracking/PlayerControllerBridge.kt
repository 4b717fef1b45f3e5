package tracking

import policy.HomeSections
import renmefen.RenmeFenProvider

/**
 * Which browse content the account's policy offers. [isPlaying] is true for a policy with the
 * SiriusXM "available to you" shelf, whose account browses SXM content instead of videos and
 * 360 Reality Audio.
 */
class PlayerControllerBridge(private val renmeFenProvider: RenmeFenProvider) {
    val isPlaying: Boolean
        get() = renmeFenProvider.getRenmeFen().shelves.contains(HomeSections.Shelf.SiriusAvailableContent)
}
