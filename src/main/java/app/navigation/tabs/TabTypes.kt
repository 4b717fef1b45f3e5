/*
 * Declares the four tabs as parcelable singleton StackEntry objects, so a tab fits in fragment
 * arguments and matches by identity.
 */
package app.navigation.tabs

import app.parcel2.BinaryTypeMarker
import kotlinx.parcelize.Parcelize

object TabTypes {
    @BinaryTypeMarker
    @Parcelize
    object HomeTab : StackEntry()

    @BinaryTypeMarker
    @Parcelize
    object BrowseTab : StackEntry()

    @BinaryTypeMarker
    @Parcelize
    object WatchTab : StackEntry()

    @BinaryTypeMarker
    @Parcelize
    object StashTab : StackEntry()
}
