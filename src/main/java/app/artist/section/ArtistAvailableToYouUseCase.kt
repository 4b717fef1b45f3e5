/*
 * Builds the artist page section that lists catalog items from WhitelistRepository, using the same
 * header, carousel and spacer layout as the albums section. Each item becomes release data whose
 * isLivePlayable flag comes from Sony360Gate and whose isHighlighted flag is always false. A
 * failed fetch is reported as the last recorded error.
 */
package app.artist.section

import android.content.res.Resources
import app.artist.Sony360Gate
import app.artist2.ArtistUseCaseBase
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.release.ReleaseData
import app.release.toReleaseData
import renmefen.RenmeFenProvider
import javax.inject.Inject
import net.bravatec.multiband.R
import policy.HomeSections
import request.ResultWrapperUtils
import subscription.SubscriptionProvider
import whitelist.WhitelistRepository
import result.ApiResult
import app.artist2.ArtistUseCaseBase.Params as ArtistParams

class ArtistAvailableToYouUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val availableRepository: WhitelistRepository,
    private val artistActions: Sony360Gate,
) : ArtistUseCaseBase(subscriptionProvider, renmeFenProvider, resources) {

    override val defaultFilter = HomeSections.CollectionFilter.AvailableToYou

    override suspend fun loadData(params: ArtistParams): ApiResult<List<SectionItem>> {
        val errors = mutableListOf<ApiResult.Error<*>>()

        // No offset or limit is passed here; the list that comes back is trimmed to pageSize
        // further down.
        val albumItems = extractValue(
            availableRepository.getCatalogItemsFor(params.artistId),
            errors
        )?.map {
            it.toReleaseData(
                isLivePlayable = artistActions.isFeatureAvailable(it.id),
                sectionSource = this.defaultFilter,
                isHighlighted = false,
            )
        }

        // Items are used only when no error was recorded and a list came back. An empty list gives
        // emptyWrapper rather than a header with nothing under it.
        return if (errors.isEmpty() && albumItems != null) {
            if (albumItems.isEmpty()) {
                emptyWrapper()
            } else {
                // canViewAll compares the full list with pageSize. With a pageSize of 10, a list
                // of exactly 10 shows no view-all link, while 11 does.
                wrapItems(
                    listOf(
                        HeaderData(
                            title = resources.getString(R.string.available_to_you),
                            canViewAll = albumItems.size > pageSize,
                            section = defaultFilter
                        ),
                        ReleasesCarouselData(
                            releases = albumItems.take(pageSize),
                            section = defaultFilter,
                        ),
                        SpaceData(SpaceSize.Size40),
                    )
                )
            }
        } else {
            // Reports only the last recorded error, copied through ResultWrapperUtils.
            wrap(ResultWrapperUtils.copyError(errors.last()))
        }
    }

}
