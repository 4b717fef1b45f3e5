/*
 * Row kinds. Their ordinals are used as the adapter's view types.
 */
package downloads

enum class ItemType { Header, FavoritesCarousel, Playlist, Space }
