package tracking

/** Opens an artist picked in the artist browser. */
interface BrowsingNavigator {
    fun navigateToArtist(artistId: String, artistName: String)
}
