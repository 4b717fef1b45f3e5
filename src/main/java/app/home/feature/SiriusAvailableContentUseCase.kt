/*
 * Builds the home shelf of catalog items available to the user from WhitelistRepository: a header,
 * an info block, a spacer, a carousel of at most MAX_VISIBLE releases and a closing spacer.
 * Everything is produced in one pass of fetchData. An empty catalog yields emptyWrapper, and an
 * error recorded while reading the catalog is copied into the result.
 */
package app.home.feature

import android.content.res.Resources
import androidx.annotation.Keep
import result.ApiResult
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SiriusInfoData
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.release.toReleaseData
import renmefen.RenmeFenProvider
import javax.inject.Inject
import net.bravatec.multiband.R
import policy.HomeSections
import request.ResultWrapperUtils
import section.SectionUseCase
import subscription.SubscriptionProvider
import whitelist.WhitelistRepository

@Keep
class SiriusAvailableContentUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val repository: WhitelistRepository
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources) {

    companion object {
        /**
         * With 20 catalog items, the header's flag argument is true and the carousel shows the
         * first 15.
         */
        private const val MAX_VISIBLE = 15
    }

    private val filter = HomeSections.Shelf.SiriusAvailableContent.instance

    override val section get() = filter

    override suspend fun fetchData(params: Unit): ApiResult<List<SectionItem>> {

        val failures = mutableListOf<ApiResult.Error<*>>()
        // failures is passed to extractValue and checked afterwards to choose between the items
        // and the error branch.
        val catalogReleases = extractValue(repository.getCatalogItems(), failures)

        return if (failures.isEmpty() && catalogReleases != null) {
            // Each shown release is marked live-playable according to isTrialActive from the base
            // class.
            wrapItems(
                listOf(
                    HeaderData(
                        resources.getString(R.string.available_to_you),
                        catalogReleases.size > MAX_VISIBLE,
                        section
                    ),
                    SiriusInfoData,
                    SpaceData(SpaceSize.Size20),
                    ReleasesCarouselData(catalogReleases.take(MAX_VISIBLE).map { catalogRelease ->
                        catalogRelease.toReleaseData(
                            isLivePlayable = isTrialActive,
                            sectionSource = section
                        )
                    }.ifEmpty {
                        // ifEmpty is inline, so this return leaves fetchData itself, and an empty
                        // catalog gives emptyWrapper instead of a shelf with an empty carousel.
                        return emptyWrapper()
                    }, section),
                    SpaceData(SpaceSize.Size40)
                )
            )
        } else {
            wrap(ResultWrapperUtils.copyError<Any?, List<SectionItem>>(failures.first()))
        }
    }
}
