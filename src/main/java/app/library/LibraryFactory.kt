package app.library

import uq.b_2

@b_2
interface LibraryFactory {
    /**
     * Builds a view model factory bound to the given library tab.
     */
    fun create(tab: LibraryTab): LibraryViewModelFactory
}
