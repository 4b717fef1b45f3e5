/*
 * Each constant ties one sort choice to three values: the StashItemsParams.SortOrder to request, a
 * lowercase label string for analytics, and a string resource for its visible title. Because the
 * enum implements SortOption, the constants can be passed wherever that type is expected. The
 * constants come in pairs over show date, purchase date and artist name.
 */
package app.purchased

import androidx.annotation.StringRes
import app.hilt.fragment.SortOption
import app.stash.StashItemsParams
import net.bravatec.multiband.R

/**
 * The declaration order below is the ordinal order that entries and values() return.
 */
enum class PurchasedSortOption(
    val apiSortOption: StashItemsParams.SortOrder,
    val analyticsSortType: String,
    @StringRes val titleResId: Int
) : SortOption {
    MostRecent(
        apiSortOption = StashItemsParams.SortOrder.ShowDateDesc,
        analyticsSortType = "most recent",
        titleResId = R.string.most_recent
    ),
    Oldest(
        apiSortOption = StashItemsParams.SortOrder.ShowDateAsc,
        analyticsSortType = "oldest",
        titleResId = R.string.oldest
    ),
    NewestPurchaseFirst(
        apiSortOption = StashItemsParams.SortOrder.PurchaseDateDesc,
        analyticsSortType = "newest purchase first",
        titleResId = R.string.newest_purchase_first
    ),
    OldestPurchaseFirst(
        apiSortOption = StashItemsParams.SortOrder.PurchaseDateAsc,
        analyticsSortType = "oldest purchase first",
        titleResId = R.string.oldest_purchase_first
    ),
    /**
     * Artist sorts put ascending first (A-Z), while both date pairs put descending first.
     */
    ArtistAZ(
        apiSortOption = StashItemsParams.SortOrder.ArtistNameAsc,
        analyticsSortType = "artist a-z",
        titleResId = R.string.artist_az
    ),
    ArtistZA(
        apiSortOption = StashItemsParams.SortOrder.ArtistNameDesc,
        analyticsSortType = "artist z-a",
        titleResId = R.string.artist_za
    )
}
