/*
 * Drives a Sony 360 learn-more screen. updateViews chooses which layouts to show from the
 * subscription tier, its high-quality flag and its gateway, and logs the opened event once it
 * knows the subscriber type. On the high-quality path with Bluetooth permission, that logging
 * waits for the device scanner callback, which also sets hasDevices. Button clicks become view
 * model Actions. The view model's state flow, collected from onCreate, toggles the progress bar
 * and hands the chosen billing cycle to the purchase notifier.
 */
package app.sony360

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.R
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents
import app.analytics5.AnalyticsEvents.LearnMoreEvents.LearnMoreAction
import app.analytics5.AnalyticsEvents.LearnMoreEvents.LearnMoreSubscriberType
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import app.audio.SonyDeviceCheck
import app.backstack.ScreenFragment
import app.deeplink2.AppLauncher
import app.fragment3.BaseBindingFragment
import app.permission.PermissionRequester
import app.sony360.Sony360LearnMoreViewModel.Action
import app.sony360.Sony360LearnMoreViewModel.State
import app.subscription2.Gateway
import app.ui.binding.Sony360LearnMoreFragmentBinding
import billing.plan.BillingCycle
import billing.plan.SubscriptionPlansFragment
import billing2.BillingManager
import billing2.SubscriptionUpgradeNotifier
import calendar2.withActivity as withFragmentCallback
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import playback.remote.DeviceScanner
import subscription.SubscriptionProvider

@AndroidEntryPoint
class Sony360LearnMoreFragment : BaseBindingFragment<Sony360LearnMoreFragmentBinding>(Sony360LearnMoreFragmentBinding::inflate), ScreenFragment {

    companion object {
        /**
         * getOpenedWith reads this argument and throws if it is absent, so instances must be built
         * through create.
         */
        private const val ANALYTICS_OPENED_WITH_KEY = "analytics_sony360_opened_with"

        @JvmStatic
        fun create(opendedWith: AnalyticsEvents.LearnMoreEvents.LearnMoreOpenedFrom) =
            Sony360LearnMoreFragment().apply {
                arguments = bundleOf(ANALYTICS_OPENED_WITH_KEY to opendedWith.label())
            }
    }

    @Inject
    lateinit var analyticsTracker: BillingManager

    @Inject
    lateinit var sonyDeviceRepository: DeviceScanner

    @Inject
    lateinit var permissionHelper: PermissionRequester

    /**
     * Read for the current tier, its high-quality flag and its gateway in updateViews and
     * showGatewayButton.
     */
    @Inject
    lateinit var playerSettings: SubscriptionProvider

    @Inject
    lateinit var navigator: SubscriptionUpgradeNotifier

    /**
     * Supplies the user info behind LearnMoreSubscriberType and receives both the opened and the
     * closed events.
     */
    @Inject
    lateinit var analyticsLogger: AnalyticsTracker

    private val viewModel: Sony360LearnMoreViewModel by viewModels()

    /**
     * Stays false until the scanner callback finds devices, so any event logged before a scan, or
     * without one, reports a subscriber with no devices.
     */
    private var hasDevices = false

    /**
     * Holds the device check the scanner runs once its service connects; emptied with the view, so
     * a late run neither touches a destroyed binding nor keeps this fragment.
     */
    private var deviceCheck: AtomicReference<((DeviceScanner) -> Unit)?>? = null

    override fun renderContent() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Logs a Cancel action and then returns the base isSeekable result; the close button,
     * isSeekable and showDeviceDetail all come through here, so each of them logs Cancel.
     */
    fun onBackPressed(): Boolean {
        logAction(AnalyticsEvents.LearnMoreEvents.LearnMoreAction.Cancel)
        return super.isSeekable()
    }

    override fun isSeekable(): Boolean = onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collects against the fragment's lifecycle; flowWithLifecycle pauses collection below
        // STARTED and resumes it on restart.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect(this@Sony360LearnMoreFragment::handleState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Visibility is settled before any listener can fire.
        updateViews()
        setupClickListeners()
    }

    override fun onDestroyView() {
        // Emptied before the view goes, so a scanner callback that arrives later finds null and
        // does nothing.
        deviceCheck?.set(null)
        super.onDestroyView()
    }

    private fun handleState(state: Sony360LearnMoreViewModel.State) {
        when (state) {
            State.Initial -> Unit
            State.Loading -> showBanner()
            is State.ShowSubscription -> showDeviceDetail(state.planPeriod)
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            // The free-trial click logs nothing here, while the upgrade click logs UpgradeToHiFi
            // before sending its Action.
            freeTrialButton.setOnClickListener {
                viewModel.processEvent(Action.Subscribe)
            }
            upgradeToHiRes.setOnClickListener {
                logAction(AnalyticsEvents.LearnMoreEvents.LearnMoreAction.UpgradeToHiFi)
                viewModel.processEvent(Action.Upgrade)
            }
            closeButton.setOnClickListener {
                onBackPressed()
            }
            sonyLink.setOnClickListener {
                // The lambda is handed a FragmentActivity, which openSettingsScreen needs for
                // AppLauncher.
                withFragmentCallback {
                    openSettingsScreen(it)
                }
            }
        }
    }

    private fun openSettingsScreen(activity: FragmentActivity) {
        AppLauncher.openRealityAudioPage(activity)
    }

    /**
     * Reached only from updateViews after hasBluetoothPermission returned true.
     */
    @SuppressLint("MissingPermission")
    private fun checkForDevices() {
        // Each call gets a new holder, which replaces the one onDestroyView will empty.
        val check = AtomicReference<((DeviceScanner) -> Unit)?>()
        deviceCheck = check
        with(binding) {
            check.set { scanner ->
                hasDevices = scanner.getDevices().isNotEmpty()
                // If devices are found, the optimized bottom layout and logo show and the plain
                // high-res bottom layout hides; if the list is empty, the reverse happens.
                hiResOptimizedBottomLayout.visibility = if (hasDevices) View.VISIBLE else View.GONE
                hiResOptimizedLogo.root.visibility = if (hasDevices) View.VISIBLE else View.GONE
                hiResBottomLayout.visibility = if (hasDevices) View.GONE else View.VISIBLE
                // Logged only after hasDevices is set, so the subscriber type includes the device
                // result; the event is logged again on each callback run.
                logOpenedEvent()
            }
        }
        // The scanner keeps only the holder, which onDestroyView empties.
        sonyDeviceRepository.addCallback { scanner -> check.get()?.invoke(scanner) }
    }

    private fun updateViews() {
        val currentTier = playerSettings.subscription
        val hasHighResTier = playerSettings.subscription.canStreamHighQuality()
        val isSubscriber = currentTier.isSubscribed

        // Subscribers never see the free-trial button; high-quality subscribers get the high-res
        // layouts, and the others get the standard top layout plus gateway-specific content.
        if (isSubscriber) {
            binding.hiResTopLayout.visibility = if (hasHighResTier) View.VISIBLE else View.GONE
            binding.hiResBottomLayout.visibility = if (hasHighResTier) View.VISIBLE else View.GONE
            binding.standardTopLayout.visibility = if (hasHighResTier) View.GONE else View.VISIBLE
            binding.freeTrialButton.visibility = View.GONE
            if (!hasHighResTier) showGatewayButton()
        } else {
            // Non-subscribers get the free-trial path, and the upgrade button stays hidden.
            binding.upgradeToHiRes.visibility = View.GONE
            binding.freeTrialButton.visibility = View.VISIBLE
            binding.standardTopLayout.visibility = View.VISIBLE
            binding.headphonesRequired.visibility = View.VISIBLE

        }

        // Without high-quality streaming there is no hint and no scan, so the opened event is
        // logged right away with hasDevices false.
        if (!hasHighResTier) {
            logOpenedEvent()
            return
        }

        // The hint text depends only on whether the device has the feature built in.
        val hasSony360built = SonyDeviceCheck.hasSony360Feature(requireContext())
        binding.optimizationHintText.setText(
            if (hasSony360built) {
                R.string.sony_360_learn_more_optimization_hint_built_in
            } else {
                R.string.sony_360_learn_more_optimization_hint_regular
            }
        )

        // Without Bluetooth permission the scan is skipped, and the event is logged with no
        // devices.
        if (!permissionHelper.hasBluetoothPermission()) {
            logOpenedEvent()
            return
        }
        // The opened event is logged from the scanner callback instead of here.
        checkForDevices()
    }

    private fun logAction(action: LearnMoreAction) {
        // The subscriber type combines the user info with hasDevices as it stands at the time of
        // the click.
        val subscriberType = LearnMoreSubscriberType.fromTier(analyticsLogger.getUserInfo(), hasDevices)
        analyticsLogger.trackScreenClosedWith(subscriberType.label(), action.label())
    }

    private fun logOpenedEvent() {
        val subscriberType = LearnMoreSubscriberType.fromTier(analyticsLogger.getUserInfo(), hasDevices)
        analyticsLogger.trackScreenOpenedWith(subscriberType.label(), getOpenedWith())
    }

    private fun showBanner() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The screen closes first, which logs Cancel through onBackPressed, and then the purchase
     * request goes out in Sony mode with the chosen billing cycle.
     */
    private fun showDeviceDetail(billingCycles: BillingCycle) {
        onBackPressed()
        navigator.notifyPurchase(
            SubscriptionPreviousScreen.Sony360LearnMore,
            billingCycles,
            SubscriptionPlansFragment.Mode.Sony
        )
    }

    private fun showGatewayButton() {
        // Only Google Play subscribers get the upgrade button; iTunes and every other gateway get
        // an explanatory message instead.
        when (playerSettings.subscription.gateway) {
            Gateway.iTunes -> {
                with(binding.wrongGateway) {
                    visibility = View.VISIBLE
                    setText(R.string.sony_learn_more_itunes_gateway)
                }
            }
            Gateway.GooglePlay -> {
                binding.headphonesRequired.visibility = View.VISIBLE
                binding.upgradeToHiRes.visibility = View.VISIBLE
            }
            else -> {
                with(binding.wrongGateway) {
                    visibility = View.VISIBLE
                    setText(R.string.sony_learn_more_web_gateway)
                }
            }
        }

    }

    /**
     * Fails fast when the screen was not created through create.
     */
    private fun getOpenedWith() = requireArguments().getString(ANALYTICS_OPENED_WITH_KEY) ?: throw IllegalArgumentException("propertyValue is required")

}
