package app.home.section2

/**
 * Type of a home section
 */
enum class SectionType {
    /** A text header */
    Header,
    
    /** A header with an action text */
    ActionHeader,
    
    /** A header with a deeplink */
    DeeplinkHeader,
    
    /** A space between sections */
    Space,
    
    /** Carousel of releases */
    ReleasesCarousel,
    
    /** Carousel of artists */
    ArtistsCarousel,
    
    /** Compact carousel of artists */
    CompactArtistsCarousel,
    
    /** Grid of artists */
    ArtistsGrid,
    
    /** Carousel of recommendations */
    RecommendationsCarousel,
    
    /** Carousel of years */
    YearsCarousel,
    
    /** Carousel of top songs */
    TopSongsCarousel,
    
    /** Small promotional banner */
    PromoBannerSmall,
    
    /** Large promotional banner */
    PromoBannerLarge,
    
    /** Live audio stream */
    LiveAudioStream,
    
    /** Loading state */
    Loading,
    
    /** Show more */
    ShowMore,
    
    /** Banner to follow favorites */
    FollowYourFavoritesBanner,
    
    /** Empty state for recommendations */
    EmptyRecommendationsBanner,
    
    /** Sirius info section */
    SiriusInfo,
    
    /** Carousel of livestreams */
    LivestreamsCarousel,
    
    /** Carousel of calendar items */
    CalendarItemsCarousel,
    
    /** Carousel of calendar livestreams */
    CalendarLivestreamsCarousel,
    
    /** Text action without an icon */
    ActionText,
    
    /** Carousel of recent livestreams */
    RecentLivestreamsCarousel,
    
    /** Sony banner */
    SonyBanner
}
