/*
 * Builds the home screen's recommended shows shelf from the recommendation repository's release
 * list. Each release is mapped into display data, flagged by trial state and per-release lock
 * policy. The result is a header with a subtitle, a carousel and a spacer, or the empty wrapper
 * when no releases come back.
 */
package app.home.feature

import android.content.res.Resources
import app.release.toReleaseData
import renmefen.RenmeFenProvider
import javax.inject.Inject
import kotlin.Unit
import dagger.hilt.android.scopes.ViewModelScoped
import net.bravatec.multiband.R
import policy.HomeSections
import recommendation.repository.RecommendationRepositoryImpl
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import subscription.SubscriptionProvider
import section.SectionUseCase
import result.ApiResult

@ViewModelScoped
class RecommendedShowsUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val recommendationRepository: RecommendationRepositoryImpl
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources) {

    private val sectionType: HomeSections.Shelf.RecommendedShows = HomeSections.Shelf.RecommendedShows

    override val section: HomeSections.Shelf.RecommendedShows
        get() = sectionType

    override suspend fun fetchData(request: Unit): ApiResult<List<SectionItem>> {
        // The repository hands back a plain list, so unlike the recently added shelf no error
        // result is built here and the list is not capped in size.
        val releases = recommendationRepository.loadRecommendedReleases().map { show ->
            show.toReleaseData(
                isLivePlayable = isTrialActive,
                isHighlighted = settings.checkPolicy(show.id).isLocked(),
                sectionSource = section
            )
        }

        // No header or spacer is emitted when nothing is recommended.
        if (releases.isEmpty()) {
            return emptyWrapper()
        }

        // View all is always off for this shelf, whatever the number of releases.
        return wrapItems(
            listOf(
                HeaderData(
                    title = resources.getString(R.string.recommended_shows),
                    canViewAll = false,
                    section = section,
                    subtitle = resources.getString(R.string.based_on_listening)
                ),
                ReleasesCarouselData(releases, section),
                SpaceData(SpaceSize.Size40)
            )
        )
    }
}
