/*
 * Maps a fragment shown in the Watch tab to its section label, or null. The first matching branch
 * wins, so events and paging fragments match only for the listed screen type or mode, and a
 * livestream details screen is labelled from its preload data.
 */
package app.home.section

import androidx.fragment.app.Fragment
import app.details.RecordDetailsFragmentWrapper
import app.events.EventsFragment
import app.livestream.LivestreamData
import app.livestream.details.LivestreamDetailsFragment
import app.show.inject.ShowFragment
import fragments.Sony360VideosFragment
import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment
import ui.paging.ReleasesPagingFragment

/**
 * The section labels for the **Watch** tab, chosen by the type of fragment.
 */
internal object WatchTitles {

    const val exclusiveLivestreamsTitle = "exclusive livestreams"

    const val recentExclusiveTitle = "recent exclusive"

    const val upcomingLivestreamsTitle = "upcoming livestreams"

    const val recentLivestreamsTitle = "recent livestreams"

    const val recentlyAddedTitle = "recently added"

    const val reality360Title = "360 reality audio"

    const val evdaZoTitle = "browse by artist"

    fun titleOf(fragment: Fragment): String? = when {
        fragment is EventsFragment &&
            fragment.screenType == EventsFragment.ScreenType.Upcoming ->
            upcomingLivestreamsTitle

        fragment is EventsFragment &&
            fragment.screenType == EventsFragment.ScreenType.Exclusives ->
            exclusiveLivestreamsTitle

        fragment is ReleasesPagingFragment &&
            fragment.mode == ReleasesPagingFragment.ListMode.RecentlyAddedVideos ->
            recentlyAddedTitle

        fragment is Sony360VideosFragment -> reality360Title

        fragment is MelreNiaFragment -> evdaZoTitle

        // Recency is checked first, so a recent exclusive stream is labelled recent; any other
        // non-exclusive stream falls back to upcoming.
        fragment is LivestreamDetailsFragment -> when {
            fragment.preloadData.isRecent -> recentLivestreamsTitle
            fragment.preloadData.type == LivestreamData.StreamType.Exclusive ->
                exclusiveLivestreamsTitle
            else -> upcomingLivestreamsTitle
        }

        // A show with a null section falls through to the branches below; a record details wrapper
        // returns its section even when it is null.
        fragment is ShowFragment && fragment.section != null -> fragment.section
        fragment is RecordDetailsFragmentWrapper -> fragment.section
        else -> null
    }
}
