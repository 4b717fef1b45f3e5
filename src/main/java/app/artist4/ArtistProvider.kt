/*
 * Base class requiring subclasses to report an ArtistKind, whose sole value is Artist.
 */
package app.artist4

abstract class ArtistProvider {

    enum class ArtistKind {
        Artist,
    }

    abstract val artist: ArtistKind
}
