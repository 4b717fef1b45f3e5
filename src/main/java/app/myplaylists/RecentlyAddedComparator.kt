package app.myplaylists

import app.library.playlist.MyPlaylistItemData

/**
 * Arguments are swapped, so the newest addedAt comes first.
 */
internal class RecentlyAddedComparator : Comparator<MyPlaylistItemData> {
    override fun compare(p0: MyPlaylistItemData, p1: MyPlaylistItemData): Int =
        compareValues(p1.coverData.createDate, p0.coverData.createDate)
}
