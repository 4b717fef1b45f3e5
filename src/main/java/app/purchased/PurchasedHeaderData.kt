/*
 * Row model for a title row that carries only a string resource id, so two headers with the same
 * id are equal.
 */
package app.purchased

import androidx.annotation.StringRes

data class PurchasedHeaderData(
    @StringRes val titleResId: Int
) : PurchasedData()
