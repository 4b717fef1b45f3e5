/*
 * Exposes cached followed-artist reads plus clearing, as FollowArtistRepository implements.
 */
package followartist

import response.ArtistResponse as Artist
import cache.Clearable

interface FollowArtistStore : Clearable {
    suspend fun getCachedFollowedArtists(): List<Artist>?
}
