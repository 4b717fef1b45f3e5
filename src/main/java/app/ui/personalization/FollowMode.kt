/*
 * Parcelable screen mode: recommendations tagged with an analytics flow type, or the favorites
 * mode, which carries no data.
 */
package app.ui.personalization

import android.os.Parcelable
import app.analytics5.AnalyticsEvents2
import kotlinx.parcelize.Parcelize

sealed class FollowMode : Parcelable {
    @Parcelize
    data class Recommendations(
        val flowType: AnalyticsEvents2.TelbeTraEvent.FollowFlowType,
    ) : FollowMode()

    @Parcelize
    object FavoritesMode : FollowMode()
}
