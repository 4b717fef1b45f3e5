/*
 * Wraps one single's cover container data; the singles adapter rewrites its trackState in place.
 */
package app.purchased

import app.ui.covers.CoverContainerData

data class PurchasedSingleData(val coverContainerData: CoverContainerData) : PurchasedData()
