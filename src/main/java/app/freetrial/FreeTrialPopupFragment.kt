/*
 * Free-trial popup that tracks an account view when created. The close button and the Checkable
 * isSeekable callback both dismiss through the injected Owner and then remove the popup. The trial
 * button tracks signup start, removes the popup and tells the upgrade notifier this popup was the
 * previous screen.
 */
package app.freetrial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.download.Owner
import app.navigation.fragmentTag
import app.playback.callback.Checkable
import app.ui.binding.FragmentGetFreeTrialBinding
import billing2.SubscriptionUpgradeNotifier
import net.bravatec.multiband.R

@dagger.hilt.android.AndroidEntryPoint
class FreeTrialPopupFragment : FreeTrialBaseFragment(), Checkable {

    @javax.inject.Inject
    lateinit var presenter: AnalyticsTracker

    @javax.inject.Inject
    lateinit var eventTracker: SubscriptionUpgradeNotifier

    @javax.inject.Inject
    lateinit var dismissHandler: Owner

    /**
     * Looks the popup up by tag instead of using this, so nothing happens when no fragment with
     * that tag is attached. Otherwise it removes it with a slide-down exit animation and then pops
     * the back stack immediately.
     */
    private fun close() {
        val manager = requireActivity().supportFragmentManager
        val fragment = manager.findFragmentByTag(FreeTrialPopupFragment::class.java.fragmentTag())
        fragment?.let {
            manager.beginTransaction()
                .setCustomAnimations(0, R.anim.slide_out_down)
                .remove(it)
                .commit()
            manager.popBackStackImmediate()
        }
    }

    private fun onDismissClick(view: View) {
        dismissHandler.dismiss()
        close()
    }

    /**
     * Dismisses and closes the popup as a side effect, then always returns true.
     */
    override fun isSeekable(): Boolean {
        dismissHandler.dismiss()
        close()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.trackAccountView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGetFreeTrialBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener { onDismissClick(it) }
        binding.startStreamingButton.setOnClickListener {
            onTrialClick(it)
            close()
            eventTracker.notifyEvent(AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen.GetFreeTrialPopUp)
        }
        return binding.root
    }

    private fun onTrialClick(view: View) {
        presenter.trackSignupStart()
    }
}
