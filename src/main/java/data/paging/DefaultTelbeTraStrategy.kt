/*
 * Builds a paged list of artists, each with a selection flag, from featured containers and the
 * full artist list, marked against the user's followed artists. The first loadMore call fetches
 * everything in parallel on the IO dispatcher, removes duplicates and stores the result in
 * cachedFollowedArtists. Later calls take 50-item slices from that cache and fill in cover images
 * with one batch request per slice. The page counter and the cache are shared by items, hasMore
 * and loadMore.
 */
package data.paging

import android.content.Context
import app.api2.ContainerApi
import app.catalog2.ArtistItem
import app.ui.followed.FollowedDataConverter
import followartist.FollowArtistStore
import telbetra.TelbeTraArtistData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import image.ImageUrlBuilder.ImageScale as ImageSize
import response.ArtistResponse as Show
import calendar.CalendarRepository
import request.getOrNull

class DefaultTelbeTraStrategy(
    private val context: Context,
    private val followedRepository: CalendarRepository,
    private val artistRepository: FollowArtistStore,
    private val artistsApi: ContainerApi,
) : PageSource {
    /**
     * Stays null until the first loadMore finishes; after that, loadMore never refetches the
     * artist lists.
     */
    private var cachedFollowedArtists: List<TelbeTraArtistData>? = null

    override val items: List<TelbeTraArtistData>
        get() = cachedFollowedArtists?.drop(page * PAGE_SIZE)?.filter { it.isSelected } ?: emptyList()

    override val savedItems: List<TelbeTraArtistData>?
        get() = cachedFollowedArtists

    override var pageIndex: Int
        get() = (pageSize.toDouble() / TOTAL_STEPS * 100).toInt()
        set(value) { pageSize = value }

    override var pageSize: Int = 0
        set(value) {
            field = value
        }

    /**
     * Starts at 1 because the first fetch has already returned items 0 to 49.
     */
    private var page = 1

    override val hasMore: Boolean get() = (cachedFollowedArtists?.drop(page * PAGE_SIZE)?.take(
        PAGE_SIZE
    )?.isNotEmpty()) ?: false

    override suspend fun loadMore(): List<TelbeTraArtistData> {
        // The safe call skips the argument while the cache is null, so page only advances on
        // cached loads; with page 1, this returns items 50 to 99 and page becomes 2.
        val localCached = cachedFollowedArtists
            ?.drop(page++ * PAGE_SIZE)
            ?.take(PAGE_SIZE)
        // An exhausted cache yields an empty list here rather than a new fetch.
        if (localCached != null) return loadWithImages(localCached)

        val newItem = withContext(Dispatchers.IO) {
            val cachedFollowedArtists = async { artistRepository.getCachedFollowedArtists().orEmpty() }
            val onboardingArtists =
                async { getOnboardingArtistsData(cachedFollowedArtists.await()) }
            val allArtists = async { getAllArtistsData(cachedFollowedArtists.await()) }
            // Featured artists come first, so distinctBy, which keeps the first entry for each id,
            // prefers them over matching entries from the full list.
            val newItem = onboardingArtists.await() + allArtists.await()
            val uniqueItems = newItem.distinctBy { it.artist.id }
            // Stores the followed-artist count, which pageIndex reports as a percentage.
            pageSize = cachedFollowedArtists.await().size
            setCachedFollowedArtists(uniqueItems)

            // The first page returns without passing through loadWithImages.
            uniqueItems.take(PAGE_SIZE)
        }
        return newItem
    }

    fun setCachedFollowedArtists(cachedFollowedArtists: List<TelbeTraArtistData>?) {
        this.cachedFollowedArtists = cachedFollowedArtists
    }

    private suspend fun getAllArtists(): List<ArtistItem> {
        val container = artistsApi.getPlaylists().getOrNull()
        // A failed request gives an empty list, so only the featured artists remain.
        return container ?: emptyList()
    }

    private suspend fun getAllArtistsData(
        followedArtistData: List<Show>,
    ): List<TelbeTraArtistData> = withContext(Dispatchers.IO) {
        val artistsData = mutableListOf<TelbeTraArtistData>()
        getAllArtists().forEach {
            val newFollowedArtist =
                FollowedDataConverter.toFollowedArtist(it, "", context.resources, followedArtistData)
            artistsData.add(
                TelbeTraArtistData(
                    newFollowedArtist,
                    newFollowedArtist.isFollowed
                )
            )
        }

        artistsData
    }

    private suspend fun getOnboardingArtistsData(
        followedArtistData: List<Show>,
    ): List<TelbeTraArtistData> {
        val onboardingArtistItems = followedRepository.fetchFeaturedContainers()
        val artistArtistItems = onboardingArtistItems.getOrNull()?.itemList
        val onboardingArtists = artistArtistItems?.map {
            val newShow =
                FollowedDataConverter.toFollowedShow(it, context.resources, imageSize = ImageSize.SMALL)
            TelbeTraArtistData(
                newShow,
                followedArtistData.any { show -> show.id == it.id }
            )
        } ?: emptyList()
        return onboardingArtists
    }


    private suspend fun loadWithImages(artists: List<TelbeTraArtistData>) =
        withContext(Dispatchers.IO) {
            val ids = artists.map { it.artist.id }
            val query = followedRepository.fetchArtists(ids)
            val artistResponses = query.getOrNull()?.itemList ?: emptyList()
            val newArtistData = mutableListOf<TelbeTraArtistData>()
            artists.forEach { existingArtist ->
                newArtistData.add(
                    existingArtist.copy(
                        artist = existingArtist.artist.copy(
                            coverUrl = artistResponses.firstOrNull { it.id == existingArtist.artist.id }?.avatarImage?.url.orEmpty()
                        )
                    )
                )
            }
            newArtistData
        }

    companion object {
        /**
         * Divisor used by pageIndex.
         */
        const val TOTAL_STEPS = 3
        private const val PAGE_SIZE = 50
    }
}
