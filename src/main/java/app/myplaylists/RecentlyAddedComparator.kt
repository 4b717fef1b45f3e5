package app.myplaylists

import app.library.playlist.PlaylistData

/**
 * Arguments are swapped, so the newest addedAt comes first.
 */
internal class RecentlyAddedComparator : Comparator<PlaylistData> {
    override fun compare(p0: PlaylistData, p1: PlaylistData): Int =
        compareValues(p1.cover.addedAt, p0.cover.addedAt)
}
