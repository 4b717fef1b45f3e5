/*
 * Extends CombinedAdapter with six view types that only the home feed uses; any other view type
 * falls through to the parent. One Listener receives the callbacks of every holder, and its
 * default methods turn each holder interface call into one named home action.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionListener
import app.actions.ActionViewHolder
import app.calendar.CalendarLivestreamsCarouselViewHolder
import app.config.combined.CombinedActions
import app.config.combined.CombinedAdapter
import app.config.combined.CombinedItemsConfig
import app.home.section2.DeeplinkHeaderData
import app.home.section2.HeaderData
import app.home.section2.LiveAudioStreamData
import app.home.section2.PromoBannerData.PromoBannerActionData
import app.home.section2.SectionLinkData
import app.home.section2.SectionType
import app.livestream.LivestreamData
import app.release.ReleaseData
import app.ui.binding.CalendarDaysCarouselBinding
import app.ui.binding.CalendarEventsCarouselBinding
import app.ui.binding.EmptyRecommendationsBinding
import app.ui.binding.FollowYourFavoritesItemBinding
import app.ui.binding.HeaderItemBinding
import app.ui.binding.TeldaViaBannerBinding
import app.ui.viewholder.PlayViewHolder
import calendar3.CalendarDayData
import calendar3.CalendarDaysCarouselViewHolder
import calendar3.OnDayClickListener
import policy.HomeSections.Section
import recommendation.RecommendationItem
import recommendation.holder.EmptyRecommendationsViewHolder
import ui.deeplink.DeeplinkClickListener
import ui.deeplink.DeeplinkHeaderViewHolder

/**
 * The home feed's adapter: CombinedAdapter plus the view types only the home feed shows (deep-link
 * headers, the livestream calendar, the follow and recommendation banners, the SiriusXM banner).
 */
class SectionAdapter(
    private val dataSource: CombinedItemsConfig,
    private val listener: Listener
) : CombinedAdapter(dataSource, listener) {

    /**
     * What the home screen does. The holders report through CombinedActions and the banner and
     * calendar callbacks; each of those is passed on to the home action it stands for.
     */
    interface Listener : CombinedActions, app.calendar.LivestreamActionListener, OnDayClickListener,
        DeeplinkClickListener, ActionListener, PlayViewHolder.PlayListener {

        /**
         * These are the abstract home actions. The overrides below map each holder callback onto
         * one of them, and several callbacks can land on the same action.
         */
        fun onRecommendationsClick()
        fun onBannerClose(bannerId: String)
        fun onCalendarItemClick(item: LivestreamData)
        fun onUpcomingSection(section: SectionLinkData)
        fun onCalendarDayClick(calendarDayData: CalendarDayData)
        fun onInfoClick(deeplinkHeaderData: DeeplinkHeaderData)
        fun onPromoClick(articleDeeplink: PromoBannerActionData)
        fun onFollowYourFavoritesClick()
        fun onCalendarDismiss()
        fun onUnfollow(artist: RecommendationItem.Artist, follow: Boolean)
        fun onRelease(item: ReleaseData)
        fun onSearchHeader(headerData: HeaderData)
        fun onLiveAudio(item: LiveAudioStreamData)
        fun onPlayCarousel(title: String, subtitle: String, section: Section)
        fun onRefreshRequested()
        fun onSectionTap(item: LivestreamData)
        fun onFollowTap(section: Section)
        fun onLivestreamsClick()
        fun playRelease(releaseId: String, section: Section, onComplete: () -> Unit)
        /**
         * It is empty by default, so onPlayRequested does nothing unless the screen overrides this
         * method.
         */
        fun onArtistTap(item: LiveAudioStreamData) {}

        override fun onReleaseReady(release: ReleaseData) = onRelease(release)
        override fun onTrackRequested(id: String, section: Section, onDone: () -> Unit) =
            playRelease(id, section, onDone)
        override fun onHeaderClicked(data: HeaderData) = onSearchHeader(data)
        /**
         * refresh goes to onRecommendationsClick, while onFollowMoreClicked goes to
         * onRefreshRequested.
         */
        override fun refresh() = onRecommendationsClick()
        override fun setArtistFollowed(artist: RecommendationItem.Artist, isFollowed: Boolean) =
            onUnfollow(artist, isFollowed)
        /**
         * The artist's id arrives in the title parameter of onPlayCarousel and the artist's name
         * in its subtitle, so the implementation must read them in that order.
         */
        override fun onArtistClicked(artistId: String, artistName: String, section: Section) =
            onPlayCarousel(artistId, artistName, section)
        override fun onFollowMoreClicked() = onRefreshRequested()
        /**
         * The clicked link string is passed on as the banner id.
         */
        override fun onLinkClicked(link: String) = onBannerClose(link)
        override fun onButtonClicked(action: PromoBannerActionData) = onPromoClick(action)
        override fun onPlayRequested(item: LiveAudioStreamData) = onArtistTap(item)
        /**
         * This is paired with the no-argument onSecondaryAction further down, and Kotlin tells the
         * two apart by their parameter lists. This one forwards to onLiveAudio, the other to
         * onCalendarDismiss.
         */
        override fun onSecondaryAction(item: LiveAudioStreamData) = onLiveAudio(item)
        override fun onItemClick(section: Section) = onFollowTap(section)
        override fun onItemClicked(item: LivestreamData) = onSectionTap(item)
        // A calendar row's own button adds the event; tapping the row opens it.
        override fun onData(livestream: LivestreamData) = onCalendarItemClick(livestream)
        /**
         * Shares onSectionTap with onItemClicked, so the screen receives both callbacks as the
         * same action.
         */
        override fun onUpgradeClicked(item: LivestreamData) = onSectionTap(item)
        /**
         * Reaches onCalendarItemClick, the same method that onData calls.
         */
        override fun onAddToCalendarClicked(item: LivestreamData) = onCalendarItemClick(item)
        override fun onDayClick(data: CalendarDayData) = onCalendarDayClick(data)
        override fun onDeeplinkClick(header: DeeplinkHeaderData) = onInfoClick(header)
        override fun onPrimaryAction() = onFollowYourFavoritesClick()
        override fun onSecondaryAction() = onCalendarDismiss()
        override fun onPlay() = onLivestreamsClick()
    }

    /**
     * viewType is read as a SectionType ordinal, so the view types the parent reports must be
     * those ordinals. A value outside the enum's range throws IndexOutOfBoundsException from
     * entries.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (SectionType.entries[viewType]) {
            // Each home holder gets the same Listener, typed as whichever interface that holder
            // needs.
            SectionType.DeeplinkHeader ->
                DeeplinkHeaderViewHolder(HeaderItemBinding.inflate(inflater, parent, false), listener)
            // The item width comes from the data source config, so each calendar carousel built by
            // this adapter uses that one width.
            SectionType.CalendarLivestreamsCarousel -> CalendarLivestreamsCarouselViewHolder(
                CalendarEventsCarouselBinding.inflate(inflater, parent, false),
                listener,
                dataSource.calendarLivestreamsItemWidth
            )
            SectionType.CalendarItemsCarousel ->
                CalendarDaysCarouselViewHolder(CalendarDaysCarouselBinding.inflate(inflater, parent, false), listener)
            SectionType.FollowYourFavoritesBanner ->
                ActionViewHolder(FollowYourFavoritesItemBinding.inflate(inflater, parent, false), listener)
            SectionType.EmptyRecommendationsBanner ->
                EmptyRecommendationsViewHolder(EmptyRecommendationsBinding.inflate(inflater, parent, false), listener)
            SectionType.SiriusInfo ->
                PlayViewHolder(TeldaViaBannerBinding.inflate(inflater, parent, false), listener)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
