/*
 * Row data for a subheader: a title string resource, a view-all flag and a section tag.
 */
package app.purchased

import androidx.annotation.StringRes

data class PurchasedSubHeaderData(
    @StringRes val titleResId: Int,
    val canViewAll: Boolean,
    val section: PurchasedSubHeaderSection,
) : PurchasedData() {
    enum class PurchasedSubHeaderSection {
        Singles,
    }
}
