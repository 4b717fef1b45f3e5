/*
 * Orders playlist rows alphabetically by cover title, ignoring case through root-locale
 * lowercasing, so "b" ties "B".
 */
package app.myplaylists

import app.library.playlist.MyPlaylistItemData
import java.util.Locale

internal class TitleComparator : Comparator<MyPlaylistItemData> {
    override fun compare(a: MyPlaylistItemData, b: MyPlaylistItemData): Int =
        compareValues(a.coverData.title.lowercase(Locale.ROOT), b.coverData.title.lowercase(Locale.ROOT))
}
