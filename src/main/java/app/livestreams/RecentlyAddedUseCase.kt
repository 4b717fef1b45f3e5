package app.livestreams

import android.content.res.Resources
import app.download.ProviderAvailability
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.release.toReleaseData
import releasetype.ReleaseArtistIds
import dagger.hilt.android.scopes.ViewModelScoped as UseCaseScope
import javax.inject.Inject
import renmefen.RenmeFenProvider
import net.bravatec.multiband.R
import policy.HomeSections.BrowseCategory
import policy.PolicyChecker
import request.getOrNull
import result.ApiResult
import section.SectionUseCase
import subscription.SubscriptionProvider
import video.VideoService

/**
 * This use case handles the recently added videos section.
 *
 * @property videoRepository The shows container repository for fetching video containers.
 * @property entitlements The video provider availability to check if a video is downloaded.
 */
@UseCaseScope
class RecentlyAddedUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val videoRepository: VideoService,
    private val entitlements: ProviderAvailability,
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources) {

    private val sectionType: BrowseCategory.RecentlyAddedVideos = BrowseCategory.RecentlyAddedVideos

    fun browseCategory(): BrowseCategory.RecentlyAddedVideos = sectionType
    override val section get() = browseCategory()

    /**
     * Fetches recently added videos from the server.
     *
     * @param param This parameter is ignored in this implementation.
     * @return A list of section items containing the fetched recently added video data.
     */
    override suspend fun fetchData(param: Unit): ApiResult<List<SectionItem>> = videoRepository
        .getItems(
            artistId = ReleaseArtistIds.VIDEO,
            offset = RECENT_OFFSET,
            limit = PAGE_LIMIT
        )
        .getOrNull()
        ?.takeIf { it.itemList.isNotEmpty() }
        ?.let { recentlyAddedVideos ->

            // The downloaded state is only checked for All Access subscribers
            val premiumDownloads = recentlyAddedVideos.itemList.map {
                // The downloaded check runs only for subscribers with video available. Because of
                // short-circuiting, entitlements is not queried for anyone else.
                it.toReleaseData(
                    isLivePlayable = preferences.isSubscribed &&
                            preferences.isVideoAvailable &&
                            entitlements.isDownloaded(it.id),
                    isHighlighted = !settings.checkPolicy(it.id).isFreelyPlayable(),
                    sectionSource = browseCategory()
                )
            }

            val items: List<SectionItem> = listOf(
                HeaderData(
                    title = resources.getString(R.string.recently_added_vod),
                    canViewAll = (recentlyAddedVideos.totalCount ?: 0) >= PAGE_LIMIT,
                    section = browseCategory()
                ),
                ReleasesCarouselData(
                    releases = premiumDownloads,
                    section = browseCategory()
                ),
                SpaceData(SpaceSize.Size40)
            )

            wrapItems(items)
        } ?: emptyWrapper()

    companion object {
        // Always requests the first page, with up to 15 videos.
        private const val RECENT_OFFSET = 0
        private const val PAGE_LIMIT = 15
    }
}
