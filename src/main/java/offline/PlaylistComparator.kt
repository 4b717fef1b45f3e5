/*
 * Orders playlists by descending createDate, because b's value is compared before a's.
 */
package offline

import downloads.DownloadsPlaylistData

class PlaylistComparator : Comparator<DownloadsPlaylistData> {
    override fun compare(a: DownloadsPlaylistData, b: DownloadsPlaylistData): Int = compareValues(
        b.coverData.createDate,
        a.coverData.createDate,
    )
}
