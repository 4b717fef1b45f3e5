/*
 * Maps a fragment shown in the My Library tab to its section label, or null. titleOf checks types
 * in order; grid and playlist list screens take their label from their tab or mode, and show
 * screens report their own section.
 */
package app.home.section

import androidx.fragment.app.Fragment
import app.events.EventsFragment
import app.library.LibraryTab
import app.livestream.details.LivestreamDetailsFragment
import app.myplaylists.MyPlaylistsFragment
import app.myplaylists.PlaylistMode
import app.playlist4.PlaylistDetailsFragment
import purchased.PurchasedSinglesFragment
import app.show.inject.ShowFragment
import app.ui.followed.FollowedArtistsFragment
import net.bravatec.livephish.ui.library.gridcontainer.GridContainerFragment

/**
 * The section labels for the **My Library** tab, chosen by the type of fragment.
 */
internal object LibraryTitles {

    private const val followedArtistsTitle = "followed artists"

    const val myLivestreamsTitle = "my livestreams"

    const val showsAndAlbumsTitle = "shows & albums"

    const val myPlaylistsTitle = "my playlists"

    const val downloadedShowsTitle = "downloaded shows"

    const val downloadedPlaylistsTitle = "downloaded playlists"

    const val purchasedSinglesTitle = "purchased singles"

    const val purchasedShowsTitle = "purchased shows"

    /**
     * There is no else branch, so every LibraryTab value must be listed; adding a tab requires a
     * label here.
     */
    private fun tabTitle(tab: LibraryTab) = when (tab) {
        LibraryTab.Favorite -> showsAndAlbumsTitle
        LibraryTab.Offline -> downloadedShowsTitle
    }

    private fun playlistTabTitle(mode: PlaylistMode) = when (mode) {
        PlaylistMode.Default -> myPlaylistsTitle
        PlaylistMode.Offline -> downloadedPlaylistsTitle
    }

    /**
     * A playlist details screen counts as part of My Playlists only when its openedFromSection
     * string equals this label exactly.
     */
    private fun isPlaylistsScreen(fragment: PlaylistDetailsFragment) =
        fragment.openedFromSection == myPlaylistsTitle

    fun titleOf(fragment: Fragment): String? = when {
        fragment is FollowedArtistsFragment -> followedArtistsTitle
        fragment is GridContainerFragment -> tabTitle(fragment.tab)
        fragment is MyPlaylistsFragment -> playlistTabTitle(fragment.mode)
        fragment is PurchasedSinglesFragment -> purchasedSinglesTitle
        // Livestream details and events screens share the livestreams label.
        fragment is LivestreamDetailsFragment || fragment is EventsFragment ->
            myLivestreamsTitle
        fragment is PlaylistDetailsFragment && isPlaylistsScreen(fragment) -> myPlaylistsTitle
        // Returns the show's own section, which may be null.
        fragment is ShowFragment -> fragment.section
        else -> null
    }
}
