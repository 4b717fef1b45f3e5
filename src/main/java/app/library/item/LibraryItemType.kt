/*
 * The adapter uses these ordinals as view-type ints and maps them back through values().
 */
package app.library.item

enum class LibraryItemType {
    NavigationTile,
    MyLivestreams,
    Header,
    Space,
}
