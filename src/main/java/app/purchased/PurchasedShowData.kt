/*
 * Wraps one show's container data as a row for the paging shows adapter, which diffs it by key.
 */
package app.purchased

import app.artist.container.DefaultContainerData

data class PurchasedShowData(val data: DefaultContainerData) : PurchasedData()
