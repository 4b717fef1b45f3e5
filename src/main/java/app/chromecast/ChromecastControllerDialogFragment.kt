/*
 * Supplies the controller dialog shown for a connected cast route, built with the CastController
 * style instead of the library's default style.
 */
package app.chromecast

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import net.bravatec.multiband.R

class ChromecastControllerDialogFragment : MediaRouteControllerDialogFragment() {
    override fun onCreateControllerDialog(context: Context, savedInstanceState: Bundle?): MediaRouteControllerDialog {
        return MediaRouteControllerDialog(context, R.style.CastController)
    }
}
