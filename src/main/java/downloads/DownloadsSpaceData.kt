package downloads

import app.ui.space.SpaceSize

/**
 * Two space items match when their spaceSize is equal.
 */
data class DownloadsSpaceData(val spaceSize: SpaceSize) : DownloadsItem()
