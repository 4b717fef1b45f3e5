/*
 * Orders playlist rows newest first by cover create date; the swapped arguments reverse the order.
 */
package app.myplaylists

import app.library.playlist.MyPlaylistItemData

internal class RecentlyAddedComparator : Comparator<MyPlaylistItemData> {
    override fun compare(a: MyPlaylistItemData, b: MyPlaylistItemData): Int =
        compareValues(b.coverData.createDate, a.coverData.createDate)
}
