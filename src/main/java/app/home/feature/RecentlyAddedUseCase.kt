/*
 * Builds the home screen's recently added shelf. fetchData requests the first page of recent audio
 * releases and maps each one into display data, flagged by trial state and per-release lock
 * policy. It returns a header, a carousel and a spacer, the empty wrapper when there are no
 * releases, or the first collected error.
 */
package app.home.feature

import android.content.res.Resources
import app.release.toReleaseData
import releasetype.ReleaseArtistIds
import renmefen.RenmeFenProvider
import javax.inject.Inject
import dagger.hilt.android.scopes.ViewModelScoped
import net.bravatec.multiband.R
import policy.HomeSections
import request.ResultWrapperUtils
import section.SectionUseCase
import media.MediaService
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import subscription.SubscriptionProvider
import result.ApiResult
import kotlin.Unit

@ViewModelScoped
class RecentlyAddedUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val showRepository: MediaService
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources) {

    private val sectionType: HomeSections.Shelf = HomeSections.Shelf.RecentlyAddedShelf

    override val section: HomeSections.Shelf
        get() = sectionType

    override suspend fun fetchData(request: Unit): ApiResult<List<SectionItem>> {
        val errors = mutableListOf<ApiResult.Error<*>>()

        val fetchResult = showRepository.getRecentReleases(
            contentType = ReleaseArtistIds.AUDIO,
            offset = 0,
            limit = PAGE_SIZE
        )
        val page = extractValue(fetchResult, errors)

        // Items are built only when unwrapping recorded no error and produced a page; every other
        // case falls through to the error return.
        if (errors.isEmpty() && page != null) {
            // take guards against a page longer than requested, so the carousel never shows more
            // than 20 releases.
            val releases = page.itemList.take(PAGE_SIZE).map { show ->
                show.toReleaseData(
                    isLivePlayable = isTrialActive,
                    isHighlighted = settings.checkPolicy(show.id).isLocked(),
                    sectionSource = section
                )
            }

            if (releases.isEmpty()) {
                return emptyWrapper()
            }

            return wrapItems(
                listOf(
                    HeaderData(
                        title = resources.getString(R.string.recently_Added),
                        canViewAll = releases.size >= NEW_SHOW_THRESHOLD,
                        section = section
                    ),
                    ReleasesCarouselData(releases, section),
                    SpaceData(SpaceSize.Size40)
                )
            )
        }

        // Re-types the first recorded error from its original result type to the section's list
        // type.
        return wrap(ResultWrapperUtils.copyError<Any?, List<SectionItem>>(errors.first()))
    }

    companion object {
        private const val PAGE_SIZE = 20
        /**
         * View all is offered only when at least this many releases come back: with 20 releases it
         * is offered, with 14 it is not.
         */
        private const val NEW_SHOW_THRESHOLD = 15
    }
}
