/*
 * Plugs the two custom dialogs into the media router, a device chooser and a connected-route
 * controller, each created fresh on every request.
 */
package app.chromecast

import androidx.mediarouter.app.MediaRouteDialogFactory

class ChromecastFragmentFactory : MediaRouteDialogFactory() {

    override fun onCreateChooserDialogFragment(): ChromecastDevicesDialogFragment {
        return ChromecastDevicesDialogFragment()
    }

    override fun onCreateControllerDialogFragment(): ChromecastControllerDialogFragment {
        return ChromecastControllerDialogFragment()
    }
}
