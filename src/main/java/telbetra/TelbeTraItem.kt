/*
 * Sealed base for the adapter rows. The exhaustive when means adding a subtype requires a new view
 * type branch.
 */
package telbetra

sealed class TelbeTraItem {
    fun getViewType(): TelbeTraViewType {
        return when (this) {
            is TelbeTraHeaderData -> TelbeTraViewType.Header
            is TelbeTraArtistData -> TelbeTraViewType.Artist
            is TelbeTraShowMore -> TelbeTraViewType.ShowMore
        }
    }
}
