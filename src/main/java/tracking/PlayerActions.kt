package tracking

/**
 * What the Browse tab's root screen does: it reports that it was opened, and each of its items
 * opens one browse screen in the tab.
 */
interface PlayerActions {
    fun onScreenCreated()
    fun openSettings()
    fun openArtists()
    fun openYears()
    fun openSongs()
    fun openVideos()
    fun openSony360()
    fun openSxm()
    fun openSearch()
}
