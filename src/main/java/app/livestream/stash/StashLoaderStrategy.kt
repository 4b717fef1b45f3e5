/*
 * Builds the list items for a livestream details screen from stash data, as a
 * LivestreamLoaderStrategy. loadLivestreamData finds the webcast by id and hands non-VOD webcasts
 * to the lazily created pay-per-view strategy. For VOD webcasts it fetches the stash item by stash
 * id, and getDetailsData joins the watch items and availability items built from it. A missing
 * webcast or stash id yields a single placeholder item.
 */
package app.livestream.stash

import android.content.res.Resources
import app.home.section2.SpaceSize
import app.livestream.LivestreamData
import app.livestream.details.LivestreamDetailsPreloadData
import app.playlist.WebcastRepository
import app.util5.DateFormatter
import dagger.Lazy
import livestream3.ActionItem
import ui.loading.ListItem
import livestream3.LivestreamRestrictionData
import livestream3.LivestreamSpaceData
import livestream3.PlaceholderItem
import net.bravatec.multiband.R
import releases.ReleaseItem
import result.ApiResult
import request.map
import stash.response.StashItem

class StashLoaderStrategy(
    private val api: WebcastRepository,
    private val streamLoaderProvider: Lazy<PayPerViewLoaderStrategy>,
    private val resources: Resources,
) : LivestreamLoaderStrategy {

    companion object {
        /**
         * Passed as a string argument into the restriction text for stash items that are neither
         * Expired nor ActiveAccess.
         */
        private const val LINE_LIMIT = 48
    }

    private fun StashItem.buildWatchItems(): List<ListItem> {
        // ComingSoon and Unavailable never allow watching. PreOrder allows it only while the
        // product is live. Every other availability allows it.
        val shouldAllowWatch = when (product.release.availability) {
            ReleaseItem.Availability.ComingSoon -> false
            ReleaseItem.Availability.Unavailable -> false
            ReleaseItem.Availability.PreOrder -> product.isLiveNow
            else -> true
        }
        // When watching is allowed, the watch action is followed by a Size32 spacer, giving two
        // items. Otherwise the list is empty.
        return if (!shouldAllowWatch) {
            emptyList()
        } else {
            listOf(
                ActionItem(LivestreamData.Action.Watch),
                LivestreamSpaceData(SpaceSize.Size32),
            )
        }
    }

    /**
     * A null item yields only a placeholder. Otherwise watch items come first, then availability
     * items. For example, a PreOrder item that is not live and has ActiveAccess status yields just
     * the "available until" restriction and its spacer.
     */
    private fun getDetailsData(item: StashItem?): List<ListItem> {
        return if (item == null) {
            listOf(PlaceholderItem)
        } else {
            listOf(
                item.buildWatchItems(),
                item.buildAvailabilityItems(),
            ).flatten()
        }
    }

    private fun StashItem.buildAvailabilityItems(): List<ListItem> {
        // Expired adds nothing. ActiveAccess shows accessExpiresAt formatted by DateFormatter.
        // Every other status shows the generic restriction string filled with LINE_LIMIT. Each
        // non-empty branch ends with a Size32 spacer.
        return when (getStatusType()) {
            StashItem.StashStatus.Expired -> {
                emptyList()
            }
            StashItem.StashStatus.ActiveAccess -> {
                listOf(
                    LivestreamRestrictionData(
                        resources.getString(
                            R.string.restriction_available_until,
                            DateFormatter.formatDate(accessExpiresAt)
                        )
                    ),
                    LivestreamSpaceData(SpaceSize.Size32),
                )
            }
            else -> {
                listOf(
                    LivestreamRestrictionData(
                        resources.getString(
                            R.string.restriction_available_for_two_lines,
                            LINE_LIMIT.toString(),
                        )
                    ),
                    LivestreamSpaceData(SpaceSize.Size32),
                )
            }
        }
    }

    override suspend fun loadLivestreamData(preloadData: LivestreamDetailsPreloadData): ApiResult<List<ListItem>> {
        // Both a null webcasts list and a missing id return a successful placeholder list rather
        // than an error.
        val webcast = api.webcasts?.firstOrNull { it.id == preloadData.id } ?: run {
            return ApiResult.Success(listOf(PlaceholderItem))
        }
        // Non-VOD webcasts skip the stash lookup entirely and return the pay-per-view strategy's
        // result unchanged.
        if (!webcast.isVOD) {
            return streamLoaderProvider.get().loadLivestreamData(preloadData)
        }
        val stashId = preloadData.stashId ?: return ApiResult.Success(listOf(PlaceholderItem))
        val details = api.fetchWebcast(stashId)
        // getDetailsData turns the fetched stash item into list items inside the returned
        // ApiResult.
        return details.map(::getDetailsData)
    }
}
