/*
 * Maps a livestream status to a display label; only Preordered has one, and every other status
 * gives null.
 */
package livestream.watch.strategy

import android.content.res.Resources
import livestream.watch.strategy.LivestreamStrategy.LivestreamStatus
import net.bravatec.multiband.R

fun getStatusLabel(
    status: LivestreamStatus,
    resources: Resources,
): String? {
    return when (status) {
        LivestreamStatus.Preordered -> {
            resources.getString(R.string.preordered)
        }
        else -> null
    }
}
