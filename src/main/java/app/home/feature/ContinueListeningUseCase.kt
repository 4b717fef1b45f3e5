/*
 * Builds the continue-listening home shelf from recently played releases. fetchData takes at most
 * the first 20 releases and turns each into release data, with one flag from the download check
 * and one from the lock policy. It returns a header, a carousel and a spacer, or the empty wrapper
 * when no release is left. Between onReset and cancel the use case stays registered with the
 * playback status provider, and each change it reports launches a fresh load.
 */
package app.home.feature

import android.content.res.Resources
import app.api2.ContainerApi
import app.download.ProviderAvailability
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.recentlyplayed.data.RecentlyPlayedRepository
import app.release.toReleaseData
import renmefen.RenmeFenProvider
import kotlinx.coroutines.launch
import net.bravatec.multiband.R
import policy.HomeSections
import recents.RecentlyPlayedStatusProvider
import request.getOrNull
import subscription.SubscriptionProvider
import section.SectionUseCase
import result.ApiResult

@dagger.hilt.android.scopes.ViewModelScoped
class ContinueListeningUseCase @javax.inject.Inject constructor(
    private val recentlyPlayedSource: RecentlyPlayedRepository,
    private val playbackTracker: RecentlyPlayedStatusProvider,
    private val imageResolver: ProviderAvailability,
    private val sessionChecker: ContainerApi,
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources), RecentlyPlayedStatusProvider.StatusListener {

    companion object {
        private const val PAGE_SIZE = 20
    }

    private val uiState = HomeSections.Shelf.ContinueListening

    override fun onChanged() {
        launch { load(Unit) }
    }

    override fun onReset() {
        super.onReset()
        // Registration is paired with the removal in cancel, so status changes trigger reloads
        // only while the section is active.
        playbackTracker.addListener(this)
    }

    override fun cancel() {
        super.cancel()
        playbackTracker.removeListener(this)
    }

    override val section get() = uiState

    override suspend fun fetchData(param: Unit): ApiResult<List<SectionItem>> {
        sessionChecker.getFeaturedContainers()

        // When getOrNull yields null or the page has no item list, the list below is empty, so the
        // section ends at the emptiness check instead of returning an error.
        val page = recentlyPlayedSource.getRecentlyPlayedReleases().getOrNull()
        // A page of 35 releases keeps its first 20.
        val recentlyPlayedList = (page?.itemList ?: emptyList()).take(PAGE_SIZE)

        // isLivePlayable comes from the download check on the release id, and isHighlighted is
        // true when the policy for that id is locked.
        val items = recentlyPlayedList.map { item ->
            item.toReleaseData(
                isLivePlayable = imageResolver.isDownloaded(item.id),
                isHighlighted = settings.checkPolicy(item.id).isLocked(),
                sectionSource = uiState,
            )
        }

        if (items.isEmpty()) return emptyWrapper()

        // Order sets the layout: the header titled with the recently played string, then the
        // carousel, then a 40-size spacer.
        return wrapItems(
            listOf(
                HeaderData(resources.getString(R.string.recently_played), false, uiState),
                ReleasesCarouselData(items, uiState),
                SpaceData(SpaceSize.Size40),
            )
        )
    }
}
