/*
 * Turns a list of SectionItem values into RecyclerView rows. getItemViewType maps each item's
 * concrete class to a SectionType and returns its ordinal. onCreateViewHolder turns that ordinal
 * back into the enum and builds the matching holder from an inflated binding, the shared
 * CombinedActions listener and, for most carousels, a size read from CombinedItemsConfig. Binding
 * hands each item to its holder as a BaseViewHolder, and list updates are compared with
 * CombinedDataDiffCallback. The two when blocks must stay in step: a type that getItemViewType
 * returns but onCreateViewHolder has no branch for throws when its row is created.
 */
package app.config.combined

import app.ui.actions.TrackViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import promo.BannerSize
import app.ui.binding.ActionHeaderItemBinding
import app.ui.binding.ActionTextItemBinding
import app.ui.binding.CarouselItemBinding
import app.ui.binding.HeaderItemBinding
import app.ui.binding.ItemLoadingBinding
import app.ui.binding.LiveAudioStreamItemBinding
import app.ui.binding.PromoLargeBannerItemBinding
import app.ui.binding.PromoSmallBannerBinding
import app.ui.binding.ShowMoreItemBinding
import app.ui.binding.SpaceRowSectionBinding
import design.carousel.ArtistsCarouselViewHolder
import design.carousel.ArtistsGridViewHolder
import design.carousel.BaseViewHolder
import design.carousel.CarouselViewHolder
import design.carousel.EmptyViewHolder
import design.carousel.RecommendationsCarouselViewHolder
import design.carousel.ReleasesCarouselViewHolder
import design.carousel.SpaceViewHolder
import design.carousel.TopSongsCarouselViewHolder
import ui.click.ClickableItemViewHolder
import ui.header.HeaderViewHolder
import app.list.StateRestoringAdapter
import app.livestream.ui.LiveAudioStreamViewHolder
import livestream.carousel.LivestreamsCarouselViewHolder
import livestream.carousel.RecentLivestreamsCarouselViewHolder
import design.promo.PromoLargeBannerHolder
import design.promo.PromoSmallBannerHolder
import app.home.section2.ActionHeaderData
import app.home.section2.ActionTextData
import app.home.section2.ArtistsCarouselData
import app.home.section2.ArtistsGridData
import app.home.section2.CalendarItemsData
import app.home.section2.CalendarLivestreamsData
import app.home.section2.DeeplinkHeaderData
import app.home.section2.EmptyRecommendationsData
import app.home.section2.FollowYourFavoritesData
import app.home.section2.HeaderData
import app.home.section2.LiveAudioStreamData
import app.home.section2.LivestreamsCarouselData
import app.home.section2.LoadingData
import app.home.section2.PromoBannerData
import app.home.section2.RecentLivestreamsCarouselData
import app.home.section2.RecommendationsCarouselData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SectionType
import app.home.section2.SectionType.*
import app.home.section2.ShowMoreData
import app.home.section2.SiriusInfoData
import app.home.section2.SonyBannerData
import app.home.section2.SpaceData
import app.home.section2.TopSongsCarouselData
import app.home.section2.YearsCarouselData
import actiontext.SelectableItemHolder

/**
 * Declared open, so a subclass can override onCreateViewHolder and build the section types that
 * the else branch below rejects.
 */
open class CombinedAdapter(
  private val dataSource: CombinedItemsConfig,
  private val listener: CombinedActions
) : StateRestoringAdapter<SectionItem, RecyclerView.ViewHolder>() {

  /**
   * viewType must be an ordinal produced by getItemViewType; any other value makes the entries
   * lookup throw IndexOutOfBoundsException before the when runs.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (val type = SectionType.entries[viewType]) {
    Header -> HeaderViewHolder(HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    ActionHeader -> TrackViewHolder(ActionHeaderItemBinding.inflateAndAttach(LayoutInflater.from(parent.context), parent, false), listener)
    PromoBannerSmall -> PromoSmallBannerHolder(PromoSmallBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    Space -> SpaceViewHolder(SpaceRowSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    ReleasesCarousel -> ReleasesCarouselViewHolder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, dataSource.releaseItemWidth)
    // Standard and compact artist carousels share ArtistsCarouselViewHolder and differ only in the
    // boolean and the named padding argument. Which branch runs depends on isCompactMode in
    // getItemViewType, so isCompactMode = true reaches the branch below.
    ArtistsCarousel -> ArtistsCarouselViewHolder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, false, bottomPadding = dataSource.artistStandardItemWidth)
    CompactArtistsCarousel -> ArtistsCarouselViewHolder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, true, topPadding = dataSource.artistCompactItemWidth)
    ArtistsGrid -> ArtistsGridViewHolder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, dataSource.artistStandardItemWidth)
    RecommendationsCarousel -> RecommendationsCarouselViewHolder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, dataSource.recommendationItemHeight)
    // Years use the general CarouselViewHolder, with the year item width as its size.
    YearsCarousel -> CarouselViewHolder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, dataSource.yearItemWidth)
    TopSongsCarousel -> TopSongsCarouselViewHolder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    PromoBannerLarge -> PromoLargeBannerHolder(PromoLargeBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    LiveAudioStream -> LiveAudioStreamViewHolder(LiveAudioStreamItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    // Loading and Space rows get no listener, since their holders take only a binding.
    Loading -> EmptyViewHolder(ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    ActionText -> SelectableItemHolder(ActionTextItemBinding.inflateAndAttach(LayoutInflater.from(parent.context), parent, false), listener)
    LivestreamsCarousel -> LivestreamsCarouselViewHolder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, dataSource.livestreamItemWidth)
    RecentLivestreamsCarousel -> RecentLivestreamsCarouselViewHolder(CarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, dataSource.recentLivestreamItemWidth)
    // DeeplinkHeader, FollowYourFavoritesBanner, EmptyRecommendationsBanner, SiriusInfo,
    // SonyBanner and both calendar carousel types can come from getItemViewType but have no branch
    // here. They fall through to the else branch and throw unless a subclass builds them first.
    ShowMore -> ClickableItemViewHolder(ShowMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    else -> throw IllegalArgumentException("Looks like you forgot to add support for $type here or extend this class")
  }

  /**
   * Each update gets a new callback built over the old and new lists, so its matching rules apply
   * per pair of snapshots.
   */
  override fun calculateDiff(old: List<SectionItem>, new: List<SectionItem>) = CombinedDataDiffCallback(old, new)

  /**
   * Each holder reaching this point must be a BaseViewHolder, or the cast throws
   * ClassCastException.
   */
  override fun bindItem(holder: RecyclerView.ViewHolder, item: SectionItem) = (holder as BaseViewHolder).bind(item)

  /**
   * Because this when has no else branch, it compiles only while it covers every subtype of
   * SectionItem, so a new item class forces a new branch here. The enum ordinal is what
   * onCreateViewHolder later turns back into a SectionType.
   */
  override fun getItemViewType(position: Int) = when (val item = items[position]) {
    is HeaderData -> Header
    is ActionHeaderData -> ActionHeader
    is DeeplinkHeaderData -> DeeplinkHeader
    is SpaceData -> Space
    is LoadingData -> Loading
    is ShowMoreData -> ShowMore
    is ActionTextData -> ActionText
    is ReleasesCarouselData -> ReleasesCarousel
    is ArtistsCarouselData -> if (item.isCompactMode) CompactArtistsCarousel else ArtistsCarousel
    is ArtistsGridData -> ArtistsGrid
    is RecommendationsCarouselData -> RecommendationsCarousel
    is YearsCarouselData -> YearsCarousel
    is TopSongsCarouselData -> TopSongsCarousel
    is PromoBannerData -> when (item.type) {
      // Only BannerSize.Small gets the small holder; any other size is shown as a large banner.
      BannerSize.Small -> PromoBannerSmall
      else -> PromoBannerLarge
    }
    is LiveAudioStreamData -> LiveAudioStream
    is FollowYourFavoritesData -> FollowYourFavoritesBanner
    is EmptyRecommendationsData -> EmptyRecommendationsBanner
    is SiriusInfoData -> SiriusInfo
    is LivestreamsCarouselData -> LivestreamsCarousel
    is RecentLivestreamsCarouselData -> RecentLivestreamsCarousel
    is CalendarLivestreamsData -> CalendarLivestreamsCarousel
    is CalendarItemsData -> CalendarItemsCarousel
    is SonyBannerData -> SonyBanner
  }.ordinal
}
