/*
 * Navigation tile row data: icon and title resources, the Screen to open, and the section it
 * belongs to.
 */
package app.library.item

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.router.Screen

data class NavigationTileData(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    val screen: Screen,
    val section: NavigationSection,
) : LibraryItem() {

    /**
     * Each section carries a fixed analyticsName string alongside its constant.
     */
    enum class NavigationSection(val analyticsName: String) {
        FollowedArtists("followed artists"),
        Playlists("playlists"),
        ShowsAndAlbums("shows & albums"),
        PurchasedAudio("purchased audio"),
        Downloads("downloads"),
    }
}
