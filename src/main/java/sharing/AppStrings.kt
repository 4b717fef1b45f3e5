package sharing

import net.bravatec.multiband.R

/**
 * The string resources the share texts are built from.
 */
object AppStrings {
    val SHARE_PREFIX = R.string.share_prefix
    val WEBCAST_FORMAT = R.string.share_webcast_format
    val AT = R.string.share_at
}
