/*
 * Shows a custom chooser dialog that lists cast routes and selects the one the user taps. The view
 * is inflated in onCreateDialog and released in onDestroyView. While the fragment is resumed, a
 * router callback turns every route add, remove or change into a full rebuild of the list. That
 * rebuild keeps only enabled routes that are neither default nor Bluetooth and that match the
 * inherited route selector, sorts them by name, and hands them to RouteInfoAdapter, whose tap
 * handler selects the route and closes the dialog.
 */
package app.chromecast

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DialogSubtitle as ChromecastDevicesFragmentBinding
import timber.log.Timber

class ChromecastDevicesDialogFragment : MediaRouteChooserDialogFragment() {

    private var binding: ChromecastDevicesFragmentBinding? = null
    /**
     * Throws if read before onCreateDialog or after onDestroyView, because binding is null outside
     * that span.
     */
    private val viewBinding: ChromecastDevicesFragmentBinding
        get() = binding!!
    private val mediaRouter: MediaRouter
        get() = MediaRouter.getInstance(requireContext())

    /**
     * Created together with the fragment, so it outlives each view; the function reference becomes
     * the adapter's RouteClickListener.
     */
    private val adapter = RouteInfoAdapter(::onRouteSelected)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = ChromecastDevicesFragmentBinding.inflate(LayoutInflater.from(context))
        viewBinding.dismissButton.setOnClickListener(::onCloseClicked)

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.setHasFixedSize(true)

        return AlertDialog.Builder(requireActivity())
            .setView(viewBinding.root)
            .create()
            .also { dialog ->
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.window?.setDimAmount(0F)
            }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Uses a plain commit, which throws IllegalStateException once the manager has saved its
        // state; that case is logged instead of crashing the caller.
        try {
            manager
                .beginTransaction()
                .add(this, tag)
                .commit()
        } catch (e: IllegalStateException) {
            Timber.e(e, "Failed to show cast devices dialog")
        }
    }

    private fun refreshRoutes() {
        adapter.setItems(mediaRouter.routes
            .filter(::isRouteSelectable)
            .sortedWith(RouteNameComparator()))
    }

    @SuppressLint("RestrictedApi")
    private fun isRouteSelectable(route: MediaRouter.RouteInfo): Boolean {
        return !route.isDefaultOrBluetooth && route.isEnabled && route.matchesSelector(routeSelector)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onRouteSelected(route: MediaRouter.RouteInfo) {
        mediaRouter.selectRoute(route)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private val routerCallback = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            onRoutesChanged()
        }

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
            onRoutesChanged()
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            onRoutesChanged()
        }
    }

    override fun onPause() {
        mediaRouter.removeCallback(routerCallback)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registered with an empty selector so that changes to any route arrive; filtering happens
        // in isRouteSelectable. The removal in onPause stops updates while the dialog is not in
        // front.
        mediaRouter.addCallback(MediaRouteSelector.EMPTY, routerCallback, 2)
        refreshRoutes()
    }

    fun onRoutesChanged() {
        refreshRoutes()
    }

    class RouteNameComparator : Comparator<MediaRouter.RouteInfo> {
        override fun compare(o1: MediaRouter.RouteInfo, o2: MediaRouter.RouteInfo): Int {
            // Uses natural String order, so it is case-sensitive: "Zeta" sorts before "alpha".
            return compareValues(o1.name, o2.name)
        }
    }
}
