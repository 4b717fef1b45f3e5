/*
 * Maps a fragment shown in the Search tab to its section label, or null when none applies. titleOf
 * tests the fragment's type in order and, for paging and EvdaZo fragments, hands the fragment's
 * mode to a helper that picks the label.
 */
package app.home.section

import androidx.fragment.app.Fragment
import app.browsing.SearchResultsContainersFragment
import evdazo.EvdaZoFragment
import evdazo.NavDestination
import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment
import ui.paging.ReleasesPagingFragment

/**
 * The section labels for the **Search** tab, chosen by the type of fragment.
 */
internal object BrowseTitles {

    private const val searchTitle = "search"

    private const val evdaZoTitle = "browse by artist"
    private const val browseByYearTitle = "browse by year"
    private const val browseBySongTitle = "browse by song"
    private const val browseByVideoTitle = "browse by video"
    private const val browseBy360RATitle = "browse by 360RA"

    private const val contentForSxmTitle = "content for SXM"

    /**
     * Only the Sony360RA and ShowsBySong modes have a label; any other mode yields null.
     */
    private fun songOrSurroundTitle(mode: ReleasesPagingFragment.ListMode) = when (mode) {
        ReleasesPagingFragment.ListMode.Sony360RA -> browseBy360RATitle
        is ReleasesPagingFragment.ListMode.ShowsBySong -> browseBySongTitle
        else -> null
    }

    /**
     * The year check must come before the plain MainDestination check: a MainDestination with a
     * non-null year gets the year label, and one without gets the artist label.
     */
    private fun yearOrArtistTitle(destination: NavDestination) = when {
        (destination as? NavDestination.MainDestination)?.year != null ->
            browseByYearTitle
        destination as? NavDestination.MainDestination != null ->
            evdaZoTitle
        destination as? NavDestination.TeldaViaDestination != null -> contentForSxmTitle
        else -> null
    }

    fun titleOf(fragment: Fragment): String? = when {
        fragment is SearchResultsContainersFragment -> searchTitle
        fragment is MelreNiaFragment -> browseByVideoTitle
        fragment is ReleasesPagingFragment -> songOrSurroundTitle(fragment.mode)
        fragment is EvdaZoFragment -> yearOrArtistTitle(fragment.mode)
        else -> null
    }
}
