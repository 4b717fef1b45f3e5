/*
 * Sort choices for lists, each pairing an analytics label with a title string resource.
 */
package app.hilt.fragment

import androidx.annotation.StringRes
import net.bravatec.multiband.R

enum class ListSortOption(val analyticsSortType: String, @StringRes val titleResId: Int) : SortOption {
    RecentlyAdded("recently added", R.string.recently_added),
    Name("name", R.string.name),
}
