package navigation

import policy.HomeSections

/**
 * Holds a navigation step that a deep link asked for until the screen that carries it out is
 * ready: a home shelf to scroll to. A newer request replaces an older one.
 */
class PendingNavActionsManager {

    sealed class Action {
        data class OpenShelf(val section: HomeSections.Section) : Action()
    }

    sealed class SectionSelection {
        data object None : SectionSelection()
        data class Pending(val section: HomeSections.Section) : SectionSelection()
    }

    private var selection: SectionSelection = SectionSelection.None

    @Synchronized
    fun enqueue(action: Action) {
        when (action) {
            is Action.OpenShelf -> selection = SectionSelection.Pending(action.section)
        }
    }

    @Synchronized
    fun pendingSelection(): SectionSelection = selection

    /** Clears the selection, unless a newer one has replaced it meanwhile. */
    @Synchronized
    fun consume(consumed: SectionSelection) {
        if (selection == consumed) selection = SectionSelection.None
    }
}
