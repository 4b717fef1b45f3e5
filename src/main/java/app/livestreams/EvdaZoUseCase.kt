/*
 * Builds the browse-by-artist home section by merging two sources: a catalogue of artists with
 * their on-demand video counts, and the livestreams loaded for this section. loadArtists starts
 * both requests with async before awaiting either, combineArtists merges and ranks the artists,
 * withImages adds image URLs, and each artist becomes a list item whose description states both
 * counts. fetchData wraps the ranked list into a header, a carousel of at most pageSize artists
 * and a spacer, or returns the empty result when no artist is found.
 */
package app.livestreams

import android.content.res.Resources
import api.response.ArtistCatalogResponse
import api.service.ApiService
import app.api2.ItemLookupService
import app.display.DisplayDensity
import app.home.section2.ArtistsCarouselData
import app.home.section2.HeaderData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.livestream.LivestreamData
import artist2.ArtistItem
import data.timesensitive.LivestreamsRepository
import renmefen.RenmeFenProvider
import image.ImageUrlBuilder
import javax.inject.Inject
import kotlinx.coroutines.async
import net.bravatec.multiband.R
import result.ApiResult
import policy.HomeSections
import request.getOrNull
import section.SectionUseCase
import subscription.SubscriptionProvider

class EvdaZoUseCase @Inject constructor(
    policyProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val livestreamRepository: LivestreamsRepository,
    private val imageLoader: ItemLookupService,
    private val svodsRepository: ApiService
) : SectionUseCase<Unit>(policyProvider, renmeFenProvider, resources) {
    val contentType: HomeSections.BrowseCategory.EvdaZo = HomeSections.BrowseCategory.EvdaZo
    override val section get() = contentType

    suspend fun loadArtists(
        delimiter: String = " / ",
        imageScale: ImageUrlBuilder.ImageScale = ImageUrlBuilder.ImageScale.MEDIUM
    ): List<ArtistItem.Artist> {
        // A failed catalogue request becomes an empty list, so livestream artists can still fill
        // the section.
        val svodArtistsAsyncResponse = async { svodsRepository.getArtistsWithSvods().getOrNull()?.response.orEmpty() }
        val livestreamsAsyncResponse = async {
            val params = LivestreamsRepository.Params(section = HomeSections.BrowseCategory.EvdaZo, itemTypes = livestreamRepository.availableTypes)
            // Yields null on failure, which orEmpty below turns into no livestreams.
            livestreamRepository.load(params).getOrNull()
        }
        val svodArtists = svodArtistsAsyncResponse.await()
        val livestreams = livestreamsAsyncResponse.await()
        val combinedArtists = combineArtists(svodArtists, livestreams.orEmpty()).withImages()

        return combinedArtists.map { it.toListItem(resources, contentType, delimiter, imageScale) }
    }

    private fun combineArtists(
        svodArtists: List<ArtistCatalogResponse>,
        livestreams: List<LivestreamData>
    ): List<VideoArtist> {
        // If an artistID repeats in the catalogue, associate keeps the numShows of the last entry.
        val svodCounts = svodArtists.associate { it.artistID to it.numShows }
        // Counts livestreams per artist id, so three livestreams for one artist give a count of 3.
        val livestreamCounts = livestreams.groupBy { it.artistIdValue }.mapValues { it.value.size }

        // Catalogue artists come first, so distinctBy keeps the catalogue name when an id appears
        // in both sources. After merging, an artist with 2 videos and 1 livestream (total 3) sorts
        // ahead of one with 2 videos.
        val combinedArtistList = svodArtists.map { VideoArtist(it.artistID, it.artistName) } +
            livestreams.map { VideoArtist(it.artistIdValue, it.artistNameValue) }

        // Most videos first, ties ordered by name
        return combinedArtistList
            .distinctBy { it.id }
            .map { it.copy(svodsCount = svodCounts.getOrDefault(it.id, 0), livestreamsCount = livestreamCounts.getOrDefault(it.id, 0)) }
            .sortedWith(compareByDescending<VideoArtist> { it.totalCount }.thenBy { it.name })
    }

    // Leaves the artists unchanged when the image lookup fails
    private suspend fun List<VideoArtist>.withImages(): List<VideoArtist> {
        // Sends one lookup for all ids at once; artists missing from the returned map get an empty
        // imageUrl.
        val result = imageLoader.fetchItemMap(map { it.id }).getOrNull()
            ?: return this
        return map { artist ->
            val img = result.get(key = artist.id)?.url.orEmpty()
            artist.copy(imageUrl = img)
        }
    }

    override suspend fun fetchData(params: Unit): ApiResult<List<SectionItem>> {
        val artists = loadArtists()

        // When neither source yields an artist, no header or carousel is built.
        if (artists.isEmpty()) return emptyWrapper()

        val items = arrayOf<SectionItem>(
            HeaderData(
                title = resources.getString(R.string.browse_by_artist),
                canViewAll = artists.size > pageSize,
                section = contentType
            ),
            ArtistsCarouselData(
                artists = artists.take(pageSize),
                section = contentType
            ),
            SpaceData(SpaceSize.Size40)
        ).asList()

        return wrapItems(items)
    }

    private data class VideoArtist(
        val id: String,
        val name: String,
        val svodsCount: Int = 0,
        val livestreamsCount: Int = 0,
        val imageUrl: String = ""
    ) {
        /**
         * The sort key used by combineArtists.
         */
        val totalCount get() = svodsCount + livestreamsCount

        fun toListItem(resources: Resources, section: HomeSections.Section, separator: String, maxWidth: ImageUrlBuilder.ImageScale): ArtistItem.Artist {
            // With 2 videos and 1 livestream, both plural strings are joined by the separator. A
            // zero count is left out, so an artist with neither count gets an empty description.
            val description = buildString {
                if (svodsCount > 0) append(resources.getQuantityString(R.plurals.artist_video, svodsCount, svodsCount))
                if (svodsCount > 0 && livestreamsCount > 0) append(separator)
                if (livestreamsCount > 0) append(resources.getQuantityString(R.plurals.artist_livestream, livestreamsCount, livestreamsCount))
            }

            return ArtistItem.Artist(
                id,
                ImageUrlBuilder.build(imageUrl, maxWidth, DisplayDensity.getDensityBucket(resources)) ?: "",
                name,
                description,
                section
            )
        }
    }

    private companion object {
        /**
         * Sets both the carousel length and the threshold for showing view-all.
         */
        const val pageSize = 15
    }
}
