package app.ui.personalization

import android.os.Parcelable
import app.analytics5.AnalyticsEvents2
import app.parcel2.d_2

/**
 * Parcelable so the mode can travel in the fragment's argument bundle.
 */
sealed class FollowMode : Parcelable {
    @d_2
    data class Recommendations(
        val flowType: AnalyticsEvents2.TelbeTraEvent.FollowFlowType,
    ) : FollowMode()

    @d_2
    object FavoritesMode : FollowMode()
}
