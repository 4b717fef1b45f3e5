/*
 * Row kinds of the show page; each ordinal is the adapter's view type.
 */
package show.page

enum class ShowPageViewType {
  TrackItem,
  Notes,
  Review,
  Recommendation,
  Space,
  Loading,
  ComingSoon,
  AlreadyPurchasedTitle,
  ShowMore;
}
