/*
 * Holds one artist's id, name, optional cover, subtitle and mutable follow flag, and always
 * reports its kind as Artist.
 */
package app.artist3

import app.artist4.ArtistProvider

data class ArtistItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val coverUrl: String?,
    @JvmField val subtitle: String,
    var isFollowed: Boolean = false
) : ArtistProvider() {
    override val artist: ArtistProvider.ArtistKind
        get() = ArtistProvider.ArtistKind.Artist

}
