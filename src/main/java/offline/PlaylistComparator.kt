package offline

import downloads.DownloadsPlaylist

class PlaylistComparator : Comparator<DownloadsPlaylist> {
    /**
     * Arguments are swapped to put the newest createDate first. compareValues ranks null lowest,
     * so null dates sort last.
     */
    override fun compare(a: DownloadsPlaylist, b: DownloadsPlaylist): Int = compareValues(
        b.cover.createDate,
        a.cover.createDate,
    )
}
