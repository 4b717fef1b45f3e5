/*
 * Warms Glide's cache with images for the first few entries of home, browse and library sections.
 * preload expands each section into a short slice of its children, then builds a low-priority
 * Glide request for each child and preloads it. The URL comes from whichever image field the
 * child's type carries. Exclusive, upcoming and my-livestream lists are cut to two entries, and
 * every other list to three. No request is built once the fragment has been collected.
 */
package dranebex

import androidx.fragment.app.Fragment
import app.artist.container.DefaultContainerData
import app.artist3.ArtistItem
import app.browse2.BrowseItem
import app.browse2.EventData
import app.browse2.VideoData
import app.home.section2.ArtistsCarouselData
import app.home.section2.CalendarLivestreamsData
import app.home.section2.RecommendationsCarouselData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.library.item.LibraryItem
import app.library.item.MyLivestreamsData
import app.livestream.LivestreamData
import app.release.ReleaseData
import app.ui.covers.CoverContainerData
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import java.lang.ref.WeakReference
import recommendation.RecommendationItem
import com.bumptech.glide.Priority

class DraneBexManager(
    private val fragmentRef: WeakReference<Fragment>
) {
    /**
     * Starts image preloading for the provided data
     */
    fun preload(dataList: List<Any>) {
        // Example: a releases carousel of 10 and a my-livestreams entry of 5 give 3 + 2 = 5
        // requests, issued in list order.
        dataList.map { resolveItems(it) }.flatten()
            .forEach { preloadItem(it) }
    }

    /**
     * Types outside these three section families contribute nothing.
     */
    private fun resolveItems(data: Any): List<Any> = when (data) {
        is SectionItem -> collectItems(data)
        is BrowseItem -> collectListItems(data)
        is LibraryItem -> collectCollectionItems(data)
        else -> emptyList()
    }

    private fun preloadItem(data: Any) {
        buildRequest(data)?.preload()
    }

    private fun buildRequest(data: Any): RequestBuilder<*>? {
        // Returns null, so nothing is preloaded, once the fragment has been collected.
        val context = fragmentRef.get()?.requireContext() ?: return null

        // Three separate ArtistItem types from different packages are matched here, and each reads
        // its own image field.
        val url = when (data) {
            is DefaultContainerData -> data.imageUrl
            is CoverContainerData -> data.avatarUrl
            is ReleaseData -> data.artworkUrlValue
            is artist2.ArtistItem.Artist -> data.imageUrl
            is items.ArtistItem -> data.imageUrl
            is ArtistItem -> data.coverUrl
            is RecommendationItem.Artist -> data.imageUrl
            is LivestreamData -> data.artworkUrlValue
            is VideoData -> data.coverUrl
            is EventData -> data.imageUrl
            else -> ""
        }

        // LOW priority orders these preloads behind higher-priority Glide requests.
        return Glide.with(context)
            .load(url)
            .priority(Priority.LOW)
    }

    private fun collectListItems(data: BrowseItem): List<Any> = when (data) {
        is BrowseItem.Video -> data.list.take(maxPreloadItems)
        is BrowseItem.ExclusiveLivestreams -> data.list.take(minPreloadItems)
        is BrowseItem.UpcomingLivestreams -> data.list.take(minPreloadItems)
        is BrowseItem.EvdaZo -> data.artistList.take(maxPreloadItems)
        else -> emptyList()
    }

    private fun collectCollectionItems(data: LibraryItem): List<Any> = when (data) {
        is MyLivestreamsData -> data.list.take(minPreloadItems)
        else -> emptyList()
    }

    private fun collectItems(data: SectionItem): List<Any> = when (data) {
        is ReleasesCarouselData -> data.releases.take(maxPreloadItems)
        is ArtistsCarouselData -> data.artists.take(maxPreloadItems)
        is RecommendationsCarouselData -> data.recommendations.take(maxPreloadItems)
        is CalendarLivestreamsData -> data.livestreams.take(maxPreloadItems)
        else -> emptyList()
    }

    /**
     * Exclusive, upcoming and my-livestream lists take 2 entries; every other list takes 3.
     */
    private companion object {
        const val minPreloadItems = 2
        const val maxPreloadItems = 3
    }
}
