package app.home.feature

import app.analytics4.AnalyticsTracker
import android.content.res.Resources
import result.ApiResult
import design.promo.toPromoBanner
import renmefen.RenmeFenProvider
import app.home.section2.PromoBannerData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import dagger.hilt.android.scopes.ViewModelScoped
import policy.HomeSections
import app.preferences.BannerPreferences
import app.preferences.UserPreferences
import promo.PromoData
import promo.PromoBannersService
import app.telemetry.AppConstants
import request.ResultWrapperUtils
import section.SectionUseCase
import subscription.SubscriptionProvider
import app.util5.DateFormatter

/**
 * Use case responsible for fetching and managing promotional banners for the home section.
 *
 * Stores a sorted list of active promo banners and exposes a method to close a banner.
 */
@ViewModelScoped
internal class PromoBannerUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val bannerStore: AnalyticsTracker,
    private val promoSource: PromoBannersService,
    private val dismissedPrefs: BannerPreferences,
    private val keyProvider: UserPreferences
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources) {

    /** In-memory list of loaded promo banner items, used to manage closures and re-emission. */
    private val banners = CopyOnWriteArrayList<PromoBannerData>()

    /**
     * Adds [id] to the shown banner ids, tracking it the first time, and persists the change.
     *
     * @param id the banner ID to record
     */
    private fun markDismissed(id: String) {
        // The stored set is copied, not changed in place. The early return means an id is tracked
        // and persisted only the first time it is seen.
        val dismissed = dismissedPrefs.shownBannerIds.toMutableSet()
        if (dismissed.contains(id)) return
        bannerStore.trackBannerDismiss(id)
        dismissed.add(id)
        dismissedPrefs.shownBannerIds = dismissed
    }

    /**
     * Closes the banner with the given [id], removes it from local state, and emits
     * either the next banner or an empty section followed by a reload if there are no more banners.
     *
     * @param id the ID of the banner to close
     */
    suspend fun closeBanner(id: String) {
        // Every close is tracked, including repeated closes of the same id. The persisted closed
        // ids are what later loads filter on.
        bannerStore.trackBannerClick(id)
        val closedBannerIds = dismissedPrefs.closedBannerIds.toMutableSet()

        // The set keeps a repeated close from storing the id twice.
        closedBannerIds.add(id)

        // Persist the closed banner ids
        dismissedPrefs.closedBannerIds = closedBannerIds

        // Remove from banners list
        val isClosedBanner: (PromoBannerData) -> Boolean = { banner -> banner.id == id }
        // This drops every loaded entry with this id, not just the first.
        banners.removeIf(isClosedBanner)

        // If there are more, pick next
        if (banners.isNotEmpty()) {
            // The next banner is the first remaining one in the order set by the last load. It is
            // recorded as shown before it is emitted.
            val first = banners.first()
            val nextBanner = first
            val it = nextBanner
            val id = it.id

            markDismissed(id)
            val promoBannerData = nextBanner
            val size = SpaceSize.Size40
            val spaceData = SpaceData(size)
            val items = listOf(promoBannerData, spaceData)
            emitItems(items)
        } else {
            // The empty section is emitted first so the closed banner disappears at once. The
            // reload then drops this id through the closed ids.
            emitEmpty()
            load(Unit) // reload the section if none left
        }
    }

    /**
     * Loads promo banners, drops closed and untitled ones, sorts them by date and returns
     * the first one followed by a space, recording it as shown.
     *
     * @param data a contextual marker (unused)
     * @return an [ApiResult] containing the promo banner and spacing, an empty wrapper, or an error
     */
    override suspend fun fetchData(data: Unit): ApiResult<List<SectionItem>> {
        // extractValue adds any failure to this list instead of throwing.
        val errors = mutableListOf<ApiResult.Error<*>>()
        val apiId = keyProvider.getTitle()
        val hasActiveTrial = isTrialActive
        val promos = extractValue(promoSource.getPromoBanners(
            apiId,
            hasActiveTrial,
            AppConstants.PLATFORM_ANDROID
        ), errors)

        // Banners are built only when nothing failed and a value came back.
        if (errors.isEmpty() && promos != null) {
            // Closed ids are read from preferences for each promo.
            val filtered = promos.filterNot {
                dismissedPrefs.closedBannerIds.contains(it.id)
            }

            // A promo is dropped only when both title and subtitle are null or blank. A subtitle
            // alone keeps it.
            val second = filtered.filterNot {
                val title = it.title
                val left = title.isNullOrBlank()
                val subTitle = it.subTitle
                val right = subTitle.isNullOrBlank()
                left && right
            }
            val comparator = DateComparator()
            // Ascending by date. sortedWith is stable, so equal dates keep the source order.
            val third = second.sortedWith(comparator)
            val fourth = third.map { it.toPromoBanner(resources) }

            // The previous load's banners are replaced, so closeBanner picks from the latest list.
            banners.clear()
            banners.addAll(fourth)
            val banner = fourth.firstOrNull()
                ?: return emptyWrapper()

            val fifth = listOf(banner, SpaceData(SpaceSize.Size40))
            val wrapped = wrapItems(fifth)
            // Only the displayed banner is recorded as shown, and only after a result was built.
            markDismissed(banner.id)
            return wrapped
        }

        // Only the first collected error is returned.
        val first = errors.first()
        val error = ResultWrapperUtils.copyError<Any?, List<SectionItem>>(first)
        return wrap(error)
    }

    override val section: HomeSections.Shelf get() = HomeSections.Shelf.PromoBanner

    /**
     * Comparator that sorts promo banners by their date field in ascending order.
     *
     * Items with missing dates are treated as having a date of zero.
     */
    private class DateComparator : Comparator<PromoData> {
        override fun compare(a: PromoData, b: PromoData): Int {
            // Dates are parsed again on every comparison. A missing date counts as time 0, so it
            // is compared as the epoch.
            val aDate = a.showDate?.let {
                val parsed = DateFormatter.parse(it)
                parsed?.time
            } ?: 0L
            val bDate = b.showDate?.let {
                val parsed = DateFormatter.parse(it)
                parsed?.time
            } ?: 0L
            return compareValues(aDate, bDate)
        }
    }
}
