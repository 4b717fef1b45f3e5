package app.myplaylists

import app.library.playlist.PlaylistData
import java.util.Locale

/**
 * Lowercases with Locale.ROOT so the order does not depend on the device locale.
 */
internal class TitleComparator : Comparator<PlaylistData> {
    override fun compare(p0: PlaylistData, p1: PlaylistData): Int =
        compareValues(p0.cover.title.lowercase(Locale.ROOT), p1.cover.title.lowercase(Locale.ROOT))
}
