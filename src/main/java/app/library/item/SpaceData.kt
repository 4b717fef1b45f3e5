package app.library.item

import app.ui.SpaceSize

/**
 * A spacer counts as unchanged in the diff whenever its size is equal.
 */
data class SpaceData(
    val size: SpaceSize,
) : LibraryItem()
