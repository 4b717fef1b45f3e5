/*
 * Picks the view type used to render each section item by matching on its concrete class. Most
 * classes map to one fixed type, but artist carousels and promo banners pick their type from a
 * field. Because SectionItem is sealed and the when is used as an expression without an else
 * branch, every subclass needs a branch, and a new subclass fails to compile until one is added
 * here.
 */
package app.home.section2

import promo.BannerSize

/** Maps a section item to the view type it is rendered with. */
fun typeOf(item: SectionItem): SectionType = when (item) {
    is HeaderData -> SectionType.Header
    is ActionHeaderData -> SectionType.ActionHeader
    is DeeplinkHeaderData -> SectionType.DeeplinkHeader
    is SpaceData -> SectionType.Space
    is LoadingData -> SectionType.Loading
    is ShowMoreData -> SectionType.ShowMore
    is ActionTextData -> SectionType.ActionText
    is ReleasesCarouselData -> SectionType.ReleasesCarousel
    is ArtistsCarouselData -> if (item.isCompactMode) {
        // Compact mode switches the same artist data to the compact carousel layout.
        SectionType.CompactArtistsCarousel
    } else {
        // Non-compact artist carousels use the regular carousel layout.
        SectionType.ArtistsCarousel
    }
    is ArtistsGridData -> SectionType.ArtistsGrid
    is RecommendationsCarouselData -> SectionType.RecommendationsCarousel
    is YearsCarouselData -> SectionType.YearsCarousel
    is TopSongsCarouselData -> SectionType.TopSongsCarousel
    is PromoBannerData -> when (item.type) {
        // Only BannerSize.Small gets the small layout; every other BannerSize value falls through
        // to PromoBannerLarge.
        BannerSize.Small -> SectionType.PromoBannerSmall
        else -> SectionType.PromoBannerLarge
    }
    is LiveAudioStreamData -> SectionType.LiveAudioStream
    is FollowYourFavoritesData -> SectionType.FollowYourFavoritesBanner
    is EmptyRecommendationsData -> SectionType.EmptyRecommendationsBanner
    is SiriusInfoData -> SectionType.SiriusInfo
    is LivestreamsCarouselData -> SectionType.LivestreamsCarousel
    is RecentLivestreamsCarouselData -> SectionType.RecentLivestreamsCarousel
    is CalendarLivestreamsData -> SectionType.CalendarLivestreamsCarousel
    is CalendarItemsData -> SectionType.CalendarItemsCarousel
    is SonyBannerData -> SectionType.SonyBanner
}
