/*
 * Models each row of a browse screen as one closed set of item types, so a when over BrowseItem
 * can be exhaustive. Four variants carry EventData lists for livestream sections, Video pairs
 * VideoData with a BrowseCategory, and Header and Space give section titles and gaps.
 */
package app.browse2

import androidx.annotation.ColorRes
import app.artist3.ArtistItem
import app.subscription2.SubscriptionStatus
import app.theme.ColorScheme
import app.theme.ColorSet
import app.theme.IconColorScheme
import net.bravatec.multiband.R
import app.home.section2.SpaceSize

sealed class BrowseItem {
    data class ExclusiveLivestreams(
        val subscriptionStatus: SubscriptionStatus,
        val list: List<EventData>,
        val sectionStyle: IconColorScheme
    ): BrowseItem()

    data class UpcomingLivestreams(val list: List<EventData>): BrowseItem()

    data class RecentLivestreams(val list: List<EventData>): BrowseItem()

    data class RecentExclusives(val list: List<EventData>): BrowseItem()

    data class EvdaZo(val artistList: List<ArtistItem>): BrowseItem()

    data class Video(
        val list: List<VideoData>,
        val headerType: BrowseCategory
    ): BrowseItem()

    /**
     * background is mutable yet still part of equals and hashCode, so changing it alters how the
     * item compares.
     */
    data class Space(
        val spaceSize: SpaceSize,
        @ColorRes var background: Int = R.color.white
    ) : BrowseItem()

    data class Header(
        val title: String,
        val showViewAll: Boolean,
        val headerType: BrowseCategory,
        val subtitle: String? = null,
        val sectionStyle: ColorSet = ColorScheme.Dark()
    ): BrowseItem()
}
