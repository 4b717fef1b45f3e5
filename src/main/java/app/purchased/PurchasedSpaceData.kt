/*
 * Row data holding one SpaceSize, as a PurchasedData subtype.
 */
package app.purchased

import app.home.section2.SpaceSize

data class PurchasedSpaceData(
    val spaceSize: SpaceSize
) : PurchasedData()
