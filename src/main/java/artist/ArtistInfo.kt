/*
 * Describes an artist by three read-only strings: its id, a key and a display name.
 */
package artist

interface ArtistInfo {
    val artistId: String
    val key: String
    val artistName: String
}
