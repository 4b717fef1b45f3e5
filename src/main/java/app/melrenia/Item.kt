/*
 * Maps each row model to the ViewType whose ordinal the adapter reports. Because the class is
 * sealed and `when` is used as an expression, a new subclass without a branch here fails to
 * compile.
 */
package app.melrenia

sealed class Item {
    fun getViewType(): ViewType {
        return when (this) {
            is MelreNiaHeaderData -> ViewType.Header
            is MelreNiaUpcomingEventCarouselData -> ViewType.UpcomingEventsCarousel
            is MelreNiaRecentLivestreamCarouselData -> ViewType.RecentLivestreamsCarousel
            is MelreNiaSpaceData -> ViewType.Space
            is MelreNiaSortingHeaderData -> ViewType.SortingHeader
            is MelreNiaSortBySelectorData -> ViewType.SortBySelector
            is MelreNiaTitleData -> ViewType.Title
            is MelreNiaVideoData -> ViewType.ArtistVideo
        }
    }
}
