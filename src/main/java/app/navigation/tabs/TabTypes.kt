package app.navigation.tabs

import app.parcel2.BinaryTypeMarker

/**
 * Tabs are stored in fragment arguments and read back as StackEntry, so each must stay parcelable.
 */
object TabTypes {
    @BinaryTypeMarker
    object HomeTab : StackEntry()

    @BinaryTypeMarker
    object BrowseTab : StackEntry()

    @BinaryTypeMarker
    object WatchTab : StackEntry()

    @BinaryTypeMarker
    object StashTab : StackEntry()
}
