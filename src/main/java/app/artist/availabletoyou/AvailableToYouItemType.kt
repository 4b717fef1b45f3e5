package app.artist.availabletoyou

/**
 * The adapter uses these ordinals as RecyclerView view types.
 */
enum class AvailableToYouItemType {
    Space, //space
    SortingHeader,
    SortBySelector, //display sorting header title
    Container,
}
