/*
 * Backs a playback-quality settings screen. The UI sends events to processEvent, and a single
 * collector started in init handles them. Each handler updates a private toggle, saves some
 * toggles to settings, pushes a ViewState to uiState and reports through playbackController.
 * Initialize has to come first: it sets the device string used by every tracking call, works out
 * the optimization flag and registers the headphone listener. Once optimization is on, the devices
 * and selectedDeviceLiveData LiveData are filled from headphoneManager callbacks.
 */
package ui.playback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.headset.optimization.OptimizationInfo
import app.headset.optimization.Headset
import app.permission.PermissionRequester
import app.preferences.PlaybackSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import playback.remote.DeviceListener
import playback.remote.DeviceScanner

class PlaybackHiResViewModel(
    private val settings: PlaybackSettings,
    private val playbackController: AnalyticsTracker,
    private val headphoneManager: DeviceScanner,
    private val audioCapabilities: PermissionRequester
) : ViewModel() {
    /**
     * A single collector handles the events, one at a time, in the order they are emitted.
     */
    private val eventFlow = MutableSharedFlow<ViewEvent>()
    /**
     * StateFlow skips a value equal to the current one, so setting the same data-class state twice
     * in a row notifies observers only once.
     */
    private val _uiState = MutableStateFlow<ViewState>(ViewState.Idle)
    val uiState: StateFlow<ViewState> = _uiState

    /**
     * The three toggles below are read from settings only once, when the view model is built.
     * Later changes made to settings elsewhere are not picked up.
     */
    private var hiResEnabled = settings.isLosslessEnabled
    private var mqaEnabled = settings.isMqaEnabled
    private var sony360Enabled = settings.isSony360Enabled
    /**
     * Stays false until Initialize computes it.
     */
    private var optimizeEnabled = false
    val devices = MutableLiveData<List<Headset>>()
    val selectedDeviceLiveData = MutableLiveData<String>()
    /**
     * Empty until Initialize, yet every tracking call passes it as the first argument.
     */
    private var selectedDevice = ""

    init {
        eventFlow.onEach { event ->
            when(event) {
                is ViewEvent.Initialize -> {
                    // Optimization needs both the optimization modes on and Bluetooth permission; unlike the
                    // other toggles it is not read from settings.
                    optimizeEnabled = headphoneManager.isOptimizationEnabled() && audioCapabilities.hasBluetoothPermission()
                    // optimizeEnabled is assigned just before this call because subscribeListener
                    // uses it to decide whether to load devices.
                    subscribeListener()

                    selectedDevice = event.screenType
                    _uiState.value = ViewState.InitToggles(
                        hiResEnabled,
                        mqaEnabled,
                        sony360Enabled,
                        optimizeEnabled
                    )

                    // Reports the screen view after the initial toggle states have been published.
                    playbackController.trackScreenView()
                }

                is ViewEvent.ToggleHiRes -> {
                    // The setter does nothing when the value is unchanged, but the tracking call
                    // below still runs, so it also reports repeated toggles.
                    setHiResEnabled(event.isEnabled)

                    playbackController.trackScreenOptions(selectedDevice, hiResEnabled, mqaEnabled, sony360Enabled)
                }

                is ViewEvent.ToggleMqa -> {
                    setMqaEnabled(event.isEnabled)

                    playbackController.trackToggle(selectedDevice, mqaEnabled)
                }

                is ViewEvent.ToggleSony360 -> {
                    setSony360Enabled(event.isEnabled)

                    playbackController.trackCheckedOption(selectedDevice, sony360Enabled)
                }

                is ViewEvent.ToggleOptimize -> {
                    setOptimizeEnabled(event.isEnabled)

                    playbackController.trackCheckedToggle(selectedDevice, optimizeEnabled)
                }

                is ViewEvent.SelectDevice -> {
                    selectDevice(event.headset)
                }

                ViewEvent.Reset -> {
                    _uiState.value = ViewState.Idle
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun loadDevices() {
        // Each time the callback fires, it reads the full device list and the stored selection
        // again.
        headphoneManager.addCallback { manager ->
            applyDeviceState(manager)
        }
    }

    private fun applyDeviceState(manager: DeviceScanner) {
        val list = manager.getDevices()
        // postValue delivers the list later, so an observer can see the new selection before the
        // list arrives.
        devices.postValue(list)

        val selected = manager.getDeviceId()
        // Without a stored device, fall back to the first headset that can be used wired
        selectedDeviceLiveData.value = selected.takeIf { !it.isNullOrEmpty() } ?: list.find {
            it.type == Headset.HeadsetType.BluetoothWithWiredOption ||
                    it.type == Headset.HeadsetType.Wired
        }?.name
    }

    private fun subscribeListener() {
        headphoneManager.addListener(headphoneListener)
        if (optimizeEnabled) loadDevices()
    }

    private fun selectDevice(headset: Headset) {
        val currentId = headphoneManager.getDeviceId()
        // A null id never matches, so with nothing stored any headset goes on to the type check.
        if (currentId != null && currentId == headset.name) return
        // Only wired-capable headsets are stored and shown. For any other type the stored name is
        // cleared, but selectedDeviceLiveData keeps its old value.
        if (headset.type == Headset.HeadsetType.BluetoothWithWiredOption || headset.type == Headset.HeadsetType.Wired) {
            headphoneManager.setDeviceName(headset.name)
            selectedDeviceLiveData.value = headset.name
        } else {
            headphoneManager.setDeviceName(null)
        }
    }

    private val headphoneListener = object : DeviceListener {
        override fun onItemUpdated(item: OptimizationInfo) {
            super.onItemUpdated(item)

            // A new instance is created each time; DeviceChanged is not a data class, so it never
            // equals the current state and every update reaches observers.
            _uiState.value = ViewState.DeviceChanged()
        }
    }

    private fun setHiResEnabled(enabled: Boolean) {
        // The same guard appears in every setter: an unchanged value writes nothing and emits
        // nothing.
        if (enabled != hiResEnabled) {
            hiResEnabled = enabled
            settings.isLosslessEnabled = hiResEnabled
            _uiState.value = ViewState.HiResAudio(hiResEnabled)
        }
    }

    private fun setMqaEnabled(enabled: Boolean) {
        if (enabled != mqaEnabled) {
            mqaEnabled = enabled
            settings.isMqaEnabled = mqaEnabled
            _uiState.value = ViewState.MqaAudio(mqaEnabled)
        }
    }

    private fun setOptimizeEnabled(enabled: Boolean) {
        if (enabled != optimizeEnabled) {
            optimizeEnabled = enabled
            // Optimization is switched on the scanner before the state is published and before
            // devices are requested.
            if (optimizeEnabled) headphoneManager.enableOptimization() else headphoneManager.disableOptimization()
            _uiState.value = ViewState.OptimizeHeadphones(optimizeEnabled)
            if (optimizeEnabled) loadDevices()
        }
    }

    private fun setSony360Enabled(enabled: Boolean) {
        if (enabled != sony360Enabled) {
            sony360Enabled = enabled
            settings.isSony360Enabled = enabled
            _uiState.value = ViewState.Sony360Audio(sony360Enabled)
        }
    }

    fun processEvent(event: ViewEvent) {
        // Each event is emitted from its own coroutine, so the caller never suspends.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    sealed class ViewEvent {
        data class Initialize(val screenType: String) : ViewEvent()

        data class ToggleHiRes(val isEnabled: Boolean) : ViewEvent()

        data class ToggleMqa(val isEnabled: Boolean) : ViewEvent()

        data class ToggleSony360(val isEnabled: Boolean) : ViewEvent()

        data class ToggleOptimize(val isEnabled: Boolean) : ViewEvent()

        data class SelectDevice(val headset: Headset) : ViewEvent()

        object Reset : ViewEvent()
    }

    sealed class ViewState {
        object Idle : ViewState()

        /**
         * Has no fields, so two instances are never equal.
         */
        class DeviceChanged : ViewState()

        data class HiResAudio(val isEnabled: Boolean) : ViewState()

        data class Sony360Audio(val isEnabled: Boolean) : ViewState()

        data class MqaAudio(val isEnabled: Boolean) : ViewState()

        data class OptimizeHeadphones(val isEnabled: Boolean) : ViewState()

        /**
         * Carries all four toggles at once for the first render after Initialize.
         */
        data class InitToggles(
            val isHiRes: Boolean,
            val isMqa: Boolean,
            val isSony360: Boolean,
            val isOptimization: Boolean
        ) : ViewState()
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the addListener call made during Initialize.
        headphoneManager.removeListener(headphoneListener)
    }
}
