package app.purchased

import app.space.SpaceSize

/**
 * Row carrying only a SpaceSize and no other content.
 */
data class PurchasedSpaceData(
    val spaceSize: SpaceSize
) : PurchasedData()
