/*
 * Row kinds; each ordinal doubles as the adapter's RecyclerView view-type int.
 */
package app.melrenia

enum class ViewType {
    Header,
    UpcomingEventsCarousel,
    RecentLivestreamsCarousel,
    Space,
    SortingHeader,
    ArtistVideo,
    SortBySelector,
    Title
}
