/*
 * A blank spacer row whose height is set by spaceSize.
 */
package downloads

import app.home.section2.SpaceSize

data class DownloadsSpaceData(val spaceSize: SpaceSize) : DownloadsItem()
