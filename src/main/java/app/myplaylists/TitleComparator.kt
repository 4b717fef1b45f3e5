package app.myplaylists

import app.library.playlist.MyPlaylistItemData
import java.util.Locale

/**
 * Lowercases with Locale.ROOT so the order does not depend on the device locale.
 */
internal class TitleComparator : Comparator<MyPlaylistItemData> {
    override fun compare(p0: MyPlaylistItemData, p1: MyPlaylistItemData): Int =
        compareValues(p0.coverData.title.lowercase(Locale.ROOT), p1.coverData.title.lowercase(Locale.ROOT))
}
