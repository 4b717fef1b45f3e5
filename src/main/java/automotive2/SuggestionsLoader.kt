/*
 * Turns the cached recently played releases into browsable MediaItem2 entries, one per release, in
 * cache order. Each entry's mediaId is an encoded Release ContainerKey that carries SOURCE_NAME as
 * its source.
 */
package automotive2

import app.recentlyplayed.data.RecentlyPlayedCache
import mediakey.ContainerKey
import mediakey.ContainerType
import releases.ReleaseItem
import app.util5.DateFormatter.formatDate as format
import app.util5.DurationFormatter.joinParts as join
import app.media.items.MediaItem2

class SuggestionsLoader(private val suggestionsSource: RecentlyPlayedCache) {

    /**
     * The title joins the artist name with the formatted release date when a date exists,
     * otherwise with the release title. Missing artwork gives an empty imageUrl.
     */
    private fun ReleaseItem.toMediaItem(): MediaItem2 {
        return MediaItem2(
                id = id,
                title = releaseDate?.let { join(listOf(artist.name, format(it))) } ?: join(listOf(artist.name, title)),
                subtitle = null,
                imageUrl = artwork?.url.orEmpty(),
                mediaId = ContainerKeySerializer.encodeKey(ContainerKey(id, ContainerType.Release, SOURCE_NAME)),
        )
    }

    suspend fun loadSuggestions(): List<MediaItem2> {
        return suggestionsSource.getCachedRecentlyPlayed().map { it.toMediaItem() }
    }

    companion object {
        private const val SOURCE_NAME = "automotive – suggestions"
    }
}
