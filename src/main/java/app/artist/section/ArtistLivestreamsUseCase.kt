/*
 * Builds the livestream sections of an artist page: an upcoming carousel and, for signed-out
 * users, a carousel of recent pay-per-view or exclusive streams. loadData fetches the artist's
 * livestreams from LivestreamsRepository and remembers the request. Two listeners, added in
 * onReset and removed in cancel, keep the sections current afterwards. One rebuilds the sections
 * directly from refreshed repository data and emits them. The other reruns load with the
 * remembered request when WebcastRepository reports a change.
 */
package app.artist.section

import android.content.res.Resources
import app.artist2.ArtistUseCaseBase
import app.home.section2.HeaderData
import app.home.section2.LivestreamsCarouselData
import app.home.section2.RecentLivestreamsCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.livestream.LivestreamData
import app.livestream.LivestreamData.StreamType
import app.playlist.WebcastRepository
import data.timesensitive.LivestreamsHelper
import data.timesensitive.LivestreamsRepository
import data.timesensitive.RefreshTracker
import renmefen.RenmeFenProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.multiband.R
import policy.HomeSections
import request.ResultWrapperUtils
import request.getOrNull
import subscription.SubscriptionProvider
import result.ApiResult
import app.artist2.ArtistUseCaseBase.Params as ArtistParams

class ArtistLivestreamsUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val livestreamRepository: LivestreamsRepository,
    private val livestreamProvider: WebcastRepository,
) : ArtistUseCaseBase(subscriptionProvider, renmeFenProvider, resources) {

    companion object {
        /**
         * The number of upcoming streams at which the header starts offering view all.
         */
        private const val PREVIEW_LIMIT = 3
    }

    /**
     * Set on every loadData call. It stays null until the first load, and until then
     * updatingListener does nothing.
     */
    private var currentRequest: ArtistParams? = null

    // Rebuilds and emits the sections whenever the repository refreshes its data.
    private val listener = object : RefreshTracker<LivestreamData>() {
        // Calls super first, then emits rebuilt sections only when getOrNull yields a list.
        // Otherwise nothing is emitted.
        override fun onDataLoaded(result: ApiResult<List<LivestreamData>?>) {
            super.onDataLoaded(result)
            launch {
                result.getOrNull()
                    ?.let { livestreams -> emitItems(buildSections(livestreams)) }
            }
        }
    }

    // Reloads the section with the last request when the user's livestreams change.
    private val updatingListener = WebcastRepository.Listener {
        launch {
            currentRequest?.let {
                this@ArtistLivestreamsUseCase.load(it)
            }
        }
    }

    override val defaultFilter = HomeSections.CollectionFilter.Livestreams

    override suspend fun loadData(params: ArtistParams): ApiResult<List<SectionItem>> {
        currentRequest = params

        val errors = mutableListOf<ApiResult.Error<*>>()
        // This is the same value as defaultFilter. It is passed as the repository's section key
        // together with the artist id.
        val filter = HomeSections.CollectionFilter.Livestreams

        val livestreamItems = extractValue(
            livestreamRepository.load(
                LivestreamsRepository.Params(
                    section = filter,
                    artistId = params.artistId,
                )
            ),
            errors
        )

        // A non-empty list can still yield no sections when the login-based filters below drop
        // every stream.
        return if (errors.isEmpty() && livestreamItems != null) {
            if (livestreamItems.isEmpty()) {
                emptyWrapper()
            } else {
                wrapItems(buildSections(livestreamItems))
            }
        } else {
            wrap(ResultWrapperUtils.copyError(errors.last()))
        }
    }

    /**
     * Each onReset adds both listeners and each cancel removes them, so the two overrides must
     * stay paired to avoid duplicate registrations.
     */
    override fun onReset() {
        super.onReset()
        livestreamRepository.addListener(listener)
        livestreamProvider.addListener(updatingListener)
    }

    override fun cancel() {
        super.cancel()
        livestreamRepository.removeListener(listener)
        livestreamProvider.removeListener(updatingListener)
    }

    /**
     * The upcoming part always comes before the recent part. Each part is either exactly three
     * items (header, carousel, spacer) or empty.
     */
    private fun buildSections(
        livestreams: List<LivestreamData>,
    ): List<SectionItem> {
        // LivestreamsHelper is built from the same list: getAvailableLivestreams feeds the
        // upcoming section and getOrderedLivestreams feeds the recent one.
        val helper = LivestreamsHelper(livestreams)

        return buildUpcomingSection(helper.getAvailableLivestreams()) +
                buildRecentSection(helper.getOrderedLivestreams())
    }

    private fun buildRecentSection(
        livestreams: List<LivestreamData>,
    ): List<SectionItem> {
        // Signed-in users never get this section. Signed-out users see it only for PayPerView or
        // Exclusive streams, with a fixed subtitle and no view-all link.
        if (!isLoggedIn && livestreams.isNotEmpty()) {
            val filtered = livestreams
                .filter {
                    it.typeValue == StreamType.PayPerView || it.typeValue == StreamType.Exclusive
                }

            return if (filtered.isNotEmpty()) {
                listOf(
                    HeaderData(
                        title = resources.getString(R.string.recent_livestreams),
                        canViewAll = false,
                        section = defaultFilter,
                        subtitle = resources.getString(R.string.recent_exclusives_subtitle),
                    ),
                    RecentLivestreamsCarouselData(
                        livestreams = filtered,
                        section = defaultFilter,
                    ),
                    SpaceData(SpaceSize.Size40),
                )
            } else emptyList()
        } else return emptyList()
    }

    private fun buildUpcomingSection(
        livestreams: List<LivestreamData>,
    ): List<SectionItem> {
        // Signed-in users see only FreeVideo streams here, while signed-out users see every
        // available stream.
        val filtered = if (isLoggedIn) {
            livestreams.filter { it.typeValue == StreamType.FreeVideo }
        } else livestreams

        // The carousel gets the whole filtered list, not a preview. canViewAll uses >=, so 3
        // streams with PREVIEW_LIMIT 3 already offer view all, while 2 do not.
        return if (filtered.isNotEmpty()) {
            listOf(
                HeaderData(
                    title = resources.getString(R.string.upcoming_livestreams),
                    canViewAll = filtered.size >= PREVIEW_LIMIT,
                    section = defaultFilter,
                ),
                LivestreamsCarouselData(
                    livestreams = filtered,
                    section = defaultFilter,
                ),
                SpaceData(SpaceSize.Size40),
            )
        } else emptyList()
    }

}
