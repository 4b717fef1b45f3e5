/*
 * Header row data holding its title string resource, its section, and whether a view-all option
 * applies.
 */
package app.library.item

import androidx.annotation.StringRes

data class HeaderData(
    @StringRes val titleResId: Int,
    val section: HeaderSection,
    val canViewAll: Boolean,
) : LibraryItem() {

    enum class HeaderSection {
        MyLivestreams,
    }
}
