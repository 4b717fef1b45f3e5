/*
 * Builds the fixed navigation section of the library: a mini spacer followed by tiles for
 * playlists, followed artists, shows and albums, purchased audio and downloads, in that order.
 * Each tile pairs an icon, a title string, a destination screen and a section tag. The
 * purchased-audio tile is added only when the injected PlayerFacade reports isConnected(), so the
 * list holds six items when connected and five otherwise. No data is loaded; every call builds a
 * new list.
 */
package app.library2

import app.library.LibraryTab
import app.library.item.LibraryItem
import app.library.item.NavigationTileData
import app.library.item.NavigationTileData.NavigationSection
import app.library.item.SpaceData
import app.myplaylists.PlaylistMode
import app.navigation2.BrowseScreens
import app.navigation2.EventScreens
import javax.inject.Inject
import library.PlayerFacade
import net.bravatec.multiband.R
import tracking.TabTracker
import app.home.section2.SpaceSize

class LibraryItemsUseCase @Inject constructor(
    private val featureFlags: PlayerFacade
) : UseCase() {

    /**
     * apply returns the ArrayList itself, so the order of the add calls below is the order of the
     * result.
     */
    override suspend operator fun invoke(): List<LibraryItem> = ArrayList<LibraryItem>().apply {
        add(SpaceData(SpaceSize.Mini))
        // The playlists tile opens the playlists screen in PlaylistMode.Default.
        add(
            NavigationTileData(
                iconResId = R.drawable.ic_playlists,
                titleResId = R.string.playlists,
                screen = EventScreens.MyPlaylistsScreen(PlaylistMode.Default),
                section = NavigationSection.Playlists
            )
        )
        add(
            NavigationTileData(
                iconResId = R.drawable.ic_followed_artists,
                titleResId = R.string.followed_artists,
                screen = BrowseScreens.FollowedArtistsScreen(),
                section = NavigationSection.FollowedArtists
            )
        )
        // The shows and albums tile opens the grid container on the Favorite library tab.
        add(
            NavigationTileData(
                iconResId = R.drawable.ic_favorite_show_gray,
                titleResId = R.string.shows_and_albums,
                screen = EventScreens.GridContainerScreen(LibraryTab.Favorite),
                section = NavigationSection.ShowsAndAlbums
            )
        )
        // When isConnected() is false, the downloads tile directly follows shows and albums.
        if (featureFlags.isConnected()) {
            add(
                NavigationTileData(
                    iconResId = R.drawable.ic_purchased_audio,
                    titleResId = R.string.purchased_audio,
                    screen = EventScreens.PurchasedScreen(),
                    section = NavigationSection.PurchasedAudio
                )
            )
        }
        // The downloads screen receives the MyLibrary source label from TabTracker.
        add(
            NavigationTileData(
                iconResId = R.drawable.ic_downloads,
                titleResId = R.string.downloads,
                screen = EventScreens.DownloadsScreen(TabTracker.Source.MyLibrary.label),
                section = NavigationSection.Downloads
            )
        )
    }
}
