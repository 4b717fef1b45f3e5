/*
 * Carries the context of a playback start: where in the app it began (a tab plus an optional
 * section and page), the content type and subtype, and optional show and artist details. It also
 * holds the event name and parameter keys used to report it.
 */
package app.analytics5

data class AmplitudePlaybackInitEvent(
    val tab: String,
    val section: String?,
    val page: String?,
    val type: PlaybackEvents2.UserContentPlayed.ContentType,
    val subtype: PlaybackEvents2.UserContentPlayed.ContentSubtype,
    val showId: String?,
    val showName: String?,
    val artistId: String?,
    val artistName: String?
) {
    // Joins tab, section and page with " - ", skipping the missing parts.
    fun toDisplayString(): String = buildString {
        append(tab)
        // Example: tab "Home", section null and page "Top" give "Home - Top". An empty but
        // non-null section still adds " - ".
        if (section != null) append(" - $section")
        if (page != null) append(" - $page")
    }

    companion object {
        const val PLAYBACK_INITIATED_EVENT = "User_Playback_Initiated"
        const val TAB_KEY = "tab"
        const val SECTION_KEY = "section"
        const val PAGE_KEY = "page"
        const val PATH_KEY = "path"
        const val SHOW_ID_KEY = "show id"
        const val SHOW_NAME_KEY = "show name"
        const val ARTIST_ID_KEY = "artist id"
        const val ARTIST_NAME_KEY = "artist name"
    }
}
