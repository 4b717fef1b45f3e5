/*
 * Row kinds of the browse list. Their ordinals serve as RecyclerView view types, so their order
 * matters.
 */
package browse.artists

enum class BrowseItemType {
    Header,
    Artist,
    Space,
}
