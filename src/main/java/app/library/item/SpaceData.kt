/*
 * Spacer row sized by SpaceSize. The adapter's diff treats two spacers as the same when their
 * sizes are equal.
 */
package app.library.item

import app.home.section2.SpaceSize

data class SpaceData(
    val size: SpaceSize,
) : LibraryItem()
