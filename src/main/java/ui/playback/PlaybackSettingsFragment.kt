/*
 * Shows playback switches and a headphone list, sending each user change as a ViewEvent to
 * PlaybackHiResViewModel and reacting to the ViewState that comes back through uiState. An Idle
 * state sets up the toolbar and observers, then sends Initialize with the screen title.
 * InitToggles fills in the switches and only then attaches their listeners. Each toggle state
 * updates which containers are visible and reloads the current player item. The binding exists
 * only between onCreateView and onDestroyView, and getBinding throws outside that window.
 */
package ui.playback

import app.analytics5.AnalyticsEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.audio.SonyDeviceCheck
import app.backstack.ScreenFragment
import app.ui.binding.PlaybackHiResFragmentBinding
import app.headset.optimization.Headset
import javax.inject.Inject
import calendar2.FragmentActions
import net.bravatec.multiband.R
import app.permission.PermissionRequester
import app.playback.ui.Player
import playback.remote.DeviceScanner
import dagger.hilt.android.AndroidEntryPoint
import ui.playback.PlaybackHiResViewModel.ViewEvent
import ui.playback.PlaybackHiResViewModel.ViewState

@AndroidEntryPoint
class PlaybackSettingsFragment : BasePlaybackHiResFragment(), ScreenFragment {

    companion object Factory {
        /**
         * Written by create and read back in onCreate, where missing arguments fall back to false.
         */
        private const val fullscreenArgKey = "ARG_FULLSCREEN_PLAY_MODE"

        private fun create(fullscreenPlayMode: Boolean): PlaybackSettingsFragment {
            val bundle = Bundle()
            bundle.putBoolean(fullscreenArgKey, fullscreenPlayMode)
            val fragment = PlaybackSettingsFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(): PlaybackSettingsFragment = create(false)

        @JvmStatic
        fun newFullscreenInstance(): PlaybackSettingsFragment = create(true)
    }

    @Inject lateinit var viewModelFactory: SubscriptionViewModelFactory
    @Inject lateinit var contentProvider: DeviceScanner
    @Inject lateinit var navigator: Player
    @Inject lateinit var confirmationDialogs: PermissionRequester

    private var binding: PlaybackHiResFragmentBinding? = null
    private var fullscreenPlayMode = false
    /**
     * The view model is built through the injected factory, so it must not be touched before Hilt
     * has injected viewModelFactory.
     */
    private val viewModelLazy by viewModels<PlaybackHiResViewModel> { viewModelFactory }
    private var title: String = ""

    /**
     * The adapter is created once per fragment instance and outlives the view: onDestroyView
     * detaches it and setupToolbar attaches it again.
     */
    private val adapterLazy by lazy { createHeadphonesAdapter() }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) =
        FragmentActions.withRouter(this) { it.back() }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) = requireActivity().onBackPressed()

    /**
     * An empty list only shows the empty-state text and leaves the adapter as it was.
     */
    private fun onHeadphonesLoaded(list: List<Headset>) = when {
        list.isEmpty() -> getBinding().tvHeadphonesDescription.setText(getString(R.string.sony_360_setting_headphones_empty))
        else -> getAdapter().setDevices(list)
    }

    private fun onStateChanged(state: ViewState) = handleState(state)

    /**
     * Hi-res off hides all four containers. With hi-res, 360 and optimize all on, the optimization
     * and headphone containers show only when the device lacks the 360 feature.
     */
    private fun updateVisibility() {
        val is360Supported = SonyDeviceCheck.hasSony360Feature(requireContext())

        getBinding().run {
            mqaContainer.isVisible = switchHiResAudio.isChecked
            sony360Container.isVisible = switchHiResAudio.isChecked
            optimizationContainer.isVisible = switchHiResAudio.isChecked &&
                switch360Audio.isChecked && !is360Supported
            headphonesContainer.isVisible = switchHiResAudio.isChecked &&
                switch360Audio.isChecked && switchOptimize.isChecked &&
                !is360Supported
        }
    }

    private fun createHeadphonesAdapter() = SonyHeadphonesAdapter(contentProvider) {
        onHeadphoneSelected(it)
    }

    private fun onHeadphoneSelected(headset: Headset) {
        getViewModel().processEvent(ViewEvent.SelectDevice(headset))
    }

    private fun getAdapter() = adapterLazy

    private fun getBinding() = binding!!

    private fun getViewModel() = viewModelLazy

    /**
     * The switches are set before their listeners exist, so restoring the saved values on first
     * bind sends no Toggle events back.
     */
    private fun bindPlayback(toggles: ViewState.InitToggles) {
        with(getBinding()) {
            switchHiResAudio.isChecked = toggles.isHiRes
            switchMQAAudio.isChecked = toggles.isMqa
            switch360Audio.isChecked = toggles.isSony360
            switchOptimize.isChecked = toggles.isOptimization
            updateVisibility()
            switchHiResAudio.setOnCheckedChangeListener { btn, isChecked -> onHiResToggled(btn, isChecked) }
            switchMQAAudio.setOnCheckedChangeListener { btn, isChecked -> onMqaToggled(btn, isChecked) }
            switch360Audio.setOnCheckedChangeListener { btn, isChecked -> onSony360Toggled(btn, isChecked) }
            switchOptimize.setOnCheckedChangeListener { btn, isChecked -> onOptimizeToggled(btn, isChecked) }
        }
    }

    private fun onHiResToggled(@Suppress("UNUSED_PARAMETER") btn: CompoundButton, isChecked: Boolean) {
        getViewModel().processEvent(ViewEvent.ToggleHiRes(isChecked))
    }

    private fun onMqaToggled(@Suppress("UNUSED_PARAMETER") btn: CompoundButton, isChecked: Boolean) {
        getViewModel().processEvent(ViewEvent.ToggleMqa(isChecked))
    }

    private fun onSony360Toggled(@Suppress("UNUSED_PARAMETER") btn: CompoundButton, isChecked: Boolean) {
        getViewModel().processEvent(ViewEvent.ToggleSony360(isChecked))
    }

    private fun onOptimizeToggled(@Suppress("UNUSED_PARAMETER") btn: CompoundButton, isChecked: Boolean) =
        setOptimization(isChecked)

    private fun setOptimization(optimize: Boolean) {
        // Enabling optimization while permissions are missing does not reach the view model. The
        // request starts and the switch is unchecked, which fires this method again with false and
        // sends ToggleOptimize(false). If the request is accepted, onOptimizeConfirmed re-checks
        // the switch, and the listener runs this check again.
        if (optimize && confirmationDialogs.hasMissingPermissions()) {
            // Ask for the missing permission first; the switch is turned back on once it is granted.
            confirmationDialogs.requestMissing { onOptimizeConfirmed(it) }
            getBinding().switchOptimize.isChecked = false
        } else {
            getViewModel().processEvent(ViewEvent.ToggleOptimize(optimize))
        }
    }

    private fun onOptimizeConfirmed(accepted: Boolean) {
        // A refused request leaves the switch off.
        if (accepted) getBinding().switchOptimize.isChecked = true
    }

    private fun handleState(state: ViewState) {
        when (state) {
            // Idle is where observers and the toolbar are wired, so they depend on the view model
            // emitting Idle for each new view.
            ViewState.Idle -> {
                setupToolbar()
                getViewModel().processEvent(ViewEvent.Initialize(title))
            }
            is ViewState.InitToggles -> bindPlayback(state)
            is ViewState.HiResAudio,
            is ViewState.MqaAudio,
            is ViewState.OptimizeHeadphones,
            is ViewState.Sony360Audio -> {
                updateVisibility()
                // The current item is reloaded with the current playing flag, so a setting change
                // is applied to what is already loaded.
                navigator.reloadCurrentItem(navigator.isPlaying())
            }
            is ViewState.DeviceChanged -> getAdapter().refresh()
        }
    }

    private fun setupToolbar() {
        // Fullscreen mode closes through the router with an X icon. Otherwise the activity's back
        // handling is used with a back arrow.
        val listener = if (fullscreenPlayMode) {
            getBinding().navbar.setTitles(getString(R.string.sony_360_setting_player_title))
            getBinding().navbar.setBackButtonIcon(R.drawable.ic_x)
            View.OnClickListener { this@PlaybackSettingsFragment.onCloseClick(it) }
        } else {
            getBinding().navbar.setTitles(getString(R.string.playback))
            getBinding().navbar.setBackButtonIcon(R.drawable.ic_back)
            View.OnClickListener { this@PlaybackSettingsFragment.onBackClick(it) }
        }
        getBinding().rvHeadphones.adapter = getAdapter()
        getBinding().navbar.setBackListener(listener)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        getViewModel().devices.observe(viewLifecycleOwner) { onHeadphonesLoaded(it) }
        getViewModel().selectedDeviceLiveData.observe(viewLifecycleOwner) { onSearchChanged(it) }
    }

    private fun onSearchChanged(s: String?) {
        // A null selection leaves the adapter's selected name unchanged.
        s?.let { getAdapter().setSelectedDeviceName(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullscreenPlayMode = arguments?.getBoolean(fullscreenArgKey) ?: false
        // The title comes from an analytics label and is sent with Initialize when the state is
        // Idle.
        title = when {
            fullscreenPlayMode -> AnalyticsEvents.SettingsEvents.SettingsScreen.HiFiSettings.label()
            else -> AnalyticsEvents.SettingsEvents.SettingsScreen.CommonSettings.label()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaybackHiResFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Reset and the adapter detach both run while the binding still exists. Clearing the
     * RecyclerView adapter first keeps the long-lived adapter from holding on to the destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getViewModel().processEvent(ViewEvent.Reset)
        getBinding().rvHeadphones.adapter = null
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // uiState is turned into LiveData bound to the view lifecycle, so states are handled only
        // while a binding exists.
        getViewModel().uiState.asLiveData().observe(viewLifecycleOwner) {
            onStateChanged(it)
        }
    }
}
