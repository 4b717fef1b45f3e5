/*
 * Adds container change and update callbacks to the sort option and sorting header callbacks; the
 * update callback also receives a completion function.
 */
package app.gridcontainer

import app.artist.container.DefaultContainerData
import app.sort.ui.SortOptionClickListener
import sorting.header.SortingHeaderListener

interface GridContainerListener: SortOptionClickListener, SortingHeaderListener {
    fun onContainerChanged(container: DefaultContainerData)

    fun onContainerUpdated(container: DefaultContainerData, onComplete: () -> Unit)
}
