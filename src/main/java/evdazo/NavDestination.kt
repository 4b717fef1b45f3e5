package evdazo

import android.content.res.Resources
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.bravatec.multiband.R

/**
 * What the artist browser lists and where a picked artist leads.
 */
sealed class NavDestination : Parcelable {
    /** All artists, or the artists of one year when [year] is given. */
    @Parcelize
    data class MainDestination(val year: String? = null) : NavDestination() {
        fun getDisplayYear(resources: Resources): String = year ?: resources.getString(R.string.artists)
    }

    /** Pick artists to follow. */
    @Parcelize
    data object FollowDestination : NavDestination()

    /** Artists with videos, from Browse. */
    @Parcelize
    data object SearchDestination : NavDestination()

    /** Artists with partner content. */
    @Parcelize
    data object TeldaViaDestination : NavDestination()

    /** Artists with videos, from Watch. */
    @Parcelize
    data object WatchDestination : NavDestination()
}
