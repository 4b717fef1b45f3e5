package playerconfig

import android.content.res.Configuration
import javax.inject.Inject

/**
 * Follows the video screen's orientation, so other parts of the player can ask whether the video
 * is shown in landscape.
 */
class ConfigurationHandler @Inject constructor() {

    var isLandscape: Boolean = false
        private set

    fun handle(configuration: Configuration) {
        isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
}
