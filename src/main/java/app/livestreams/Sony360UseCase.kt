/*
 * Builds one home section from recent container shows: fetchData requests a page from
 * sonyRepository, turns each show into release data and wraps a header, banner, carousel and
 * spacer. Each release is marked live-playable only for subscribers whose download check passes,
 * and highlighted when the policy check says it is not freely playable. A failed or empty response
 * produces emptyWrapper instead of an error.
 */
package app.livestreams

import android.content.res.Resources
import app.api2.ContainerApi
import app.download.ProviderAvailability
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SonyBannerData
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.release.toReleaseData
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

/**
 * This use case handles the Sony 360 section.
 *
 * @property sonyRepository The shows container api for fetching all Sony 360 containers.
 * @property entitlements The video provider availability to check if a video is downloaded.
 */
@UseCaseScope
class Sony360UseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val sonyRepository: ContainerApi,
    private val entitlements: ProviderAvailability
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources) {

    /**
     * The one category that tags the header, the carousel and each release built here.
     */
    private val sectionType: BrowseCategory.Sony360 = BrowseCategory.Sony360

    fun browseCategory(): BrowseCategory.Sony360 = sectionType
    /**
     * Returns the same value as browseCategory, so the base class and the built items agree.
     */
    override val section get() = browseCategory()

    /**
     * Fetches Sony 360 from the server.
     *
     * @param param This parameter is ignored in this implementation.
     * @return A list of section items containing the fetched Sony 360 data.
     */
    override suspend fun fetchData(param: Unit): ApiResult<List<SectionItem>> = sonyRepository
        .getRecentShows(
            offset = BASE_OFFSET,
            limit = PAGE_LIMIT
        )
        .getOrNull()
        ?.takeIf { it.isNotEmpty() }
        ?.map { LiveRecordingData ->

            LiveRecordingData.toReleaseData(
                isLivePlayable = preferences.isSubscribed &&
                        entitlements.isDownloaded(LiveRecordingData.id.orEmpty()),
                isHighlighted = !settings.checkPolicy(LiveRecordingData.id.orEmpty()).isFreelyPlayable(),
                sectionSource = browseCategory()
            )
        }
        ?.let { allSonyDownloads ->

            val items: List<SectionItem> = listOf(
                HeaderData(
                    title = resources.getString(R.string.sony_360),
                    canViewAll = allSonyDownloads.size >= MIN_SECTION_ITEMS,
                    section = browseCategory()
                ),
                SonyBannerData,
                ReleasesCarouselData(
                    releases = allSonyDownloads,
                    section = browseCategory()
                ),
                SpaceData(SpaceSize.Size40)
            )

            // Reached only with a non-empty list. A null from getOrNull, which includes a failed
            // request, falls through to emptyWrapper below.
            wrapItems(items)

        } ?: emptyWrapper()

    companion object {
        // View all shows when at least two shows map. For example, one show hides it and two show
        // it.
        private const val MIN_SECTION_ITEMS = 2
        private const val BASE_OFFSET = 0
        // The page size requested from the server, starting at BASE_OFFSET, so at offset 0.
        private const val PAGE_LIMIT = 15
    }
}
