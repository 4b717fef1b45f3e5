/*
 * Backs a testing menu screen: the UI sends Event values through processEvent, and a collector
 * started in init routes each one to a handler that reads or writes server environment, livestream
 * and video stats settings. Screen data is published as a State on a StateFlow that stays Initial
 * until an Init event loads it. One-off actions such as Logout go out as Effect values on a
 * separate SharedFlow. The two Environment2 mappers translate between the settings type and the UI
 * enum.
 */
package app.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config5.LivestreamDebugSettings
import app.config5.ServerEnvironmentSettings
import app.preferences.UserPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import video.util.VideoStatsPreferences

class TestingMenuViewModel(
    private val settings: ServerEnvironmentSettings,
    private val router: TestingMenuNavigator,
    private val featureFlags: UserPreferences,
    private val streamSettings: LivestreamDebugSettings,
    private val videoStats: VideoStatsPreferences
) : ViewModel() {
    /**
     * It has no replay or buffer, so an Effect sent while nothing collects getViewEvents is
     * dropped.
     */
    private val viewEventChannel = MutableSharedFlow<Effect>()
    /**
     * This flow has no buffer and a single collector in init, so its events are handled one at a
     * time in the order they are emitted.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    private val state = MutableStateFlow<State>(State.Initial)

    init {
        // Dispatch every incoming event to its handler
        eventChannel.onEach { event ->
            when (event) {
                // The same loader also runs after ClearConfigurations, so both paths publish an
                // identically built Load.
                Event.Init -> emitLoadedState()
                is Event.Save -> handleSave(event)
                Event.ClearConfigurations -> resetAndReload()
                Event.OpenAndroidAuto -> router.openSettings()
                is Event.SwitchLivestreamsTestData -> streamSettings.isTestDataEnabled = event.isEnabled
                is Event.SwitchLivestreamsResetStartDate -> streamSettings.isResetStartDateEnabled = event.isEnabled
                is Event.SwitchVideoStats -> videoStats.isVideoStatsEnabled = event.isEnabled
                is Event.SwitchDetailedVideoStats -> videoStats.isDetailedVideoStatsEnabled = event.isEnabled
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Both mappers are exhaustive whens, so adding a value to either enum stops compilation until
     * both mappers cover it.
     */
    private fun ServerEnvironmentSettings.Environment2.toEnvironment(): Environment2 = when (this) {
        ServerEnvironmentSettings.Environment2.Production -> Environment2.Production
        ServerEnvironmentSettings.Environment2.Development -> Environment2.Development
    }

    private fun Environment2.toSettingsEnvironment(): ServerEnvironmentSettings.Environment2 = when (this) {
        Environment2.Production -> ServerEnvironmentSettings.Environment2.Production
        Environment2.Development -> ServerEnvironmentSettings.Environment2.Development
    }

    /**
     * Rebuilds the whole Load snapshot from the current settings: catalog comes from
     * baseEnvironment and chromecast from environment. Changes made elsewhere appear only after
     * this runs again.
     */
    private fun emitLoadedState() {
        state.value = State.Load(
            settings.baseEnvironment.toEnvironment(),
            settings.environment.toEnvironment(),
            LivestreamsConfig(
                isTestDataEnabled = streamSettings.isTestDataEnabled,
                isResetStartDateEnabled = streamSettings.isResetStartDateEnabled
            ),
            VideoDebugConfig(
                isStatsEnabled = videoStats.isVideoStatsEnabled,
                isDetailedStatsEnabled = videoStats.isDetailedVideoStatsEnabled
            )
        )
    }

    /**
     * The effect is emitted from a launched coroutine because emit suspends and handleSave is not
     * a suspend function.
     */
    private fun Effect.send() {
        viewModelScope.launch { viewEventChannel.emit(this@send) }
    }

    /**
     * Writes both environments, then queues Logout only on a first login, then asks the router to
     * close the app. State is not reloaded here.
     */
    private fun handleSave(event: Event.Save) {
        settings.setBaseEnvironment(event.catalog.toSettingsEnvironment())
        settings.setReceiverIdEnvironment(event.chromecast.toSettingsEnvironment())

        if (featureFlags.isFirstLogin()) {
            Effect.Logout.send()
        }

        router.closeApplication()
    }

    /**
     * Clears stored environments and republishes state so the screen shows the cleared values. It
     * then sets the first-login flag, so a later Save also emits Logout.
     */
    private fun resetAndReload() {
        settings.clear()
        emitLoadedState()
        featureFlags.setFirstLogin(true)
    }

    fun getState(): StateFlow<State> = state
    fun getViewEvents(): SharedFlow<Effect> = viewEventChannel
    /**
     * Returns at once and emits from a coroutine in viewModelScope, so nothing is processed after
     * the ViewModel is cleared.
     */
    fun processEvent(event: Event) {
        viewModelScope.launch { eventChannel.emit(event) }
    }

    sealed class Effect {
        data object Logout : Effect()
    }

    sealed class State {
        data object Initial : State()

        /**
         * catalog and chromecast mirror the two fields of Save, so the screen can send edited
         * values straight back.
         */
        data class Load(
            val catalog: Environment2,
            val chromecast: Environment2,
            val livestreamsConfig: LivestreamsConfig,
            val videoDebugConfig: VideoDebugConfig
        ) : State()
    }

    sealed class Event {
        data object Init : Event()
        data class Save(val catalog: Environment2, val chromecast: Environment2) : Event()
        data class SwitchLivestreamsTestData(val isEnabled: Boolean) : Event()
        data class SwitchLivestreamsResetStartDate(val isEnabled: Boolean) : Event()
        data class SwitchVideoStats(val isEnabled: Boolean) : Event()
        data class SwitchDetailedVideoStats(val isEnabled: Boolean) : Event()
        data object ClearConfigurations : Event()
        data object OpenAndroidAuto : Event()
    }

    /**
     * UI-side copy of the settings environments, kept apart from
     * ServerEnvironmentSettings.Environment2 by the mappers above.
     */
    enum class Environment2 { Production, Development }

    data class LivestreamsConfig(
        val isTestDataEnabled: Boolean,
        val isResetStartDateEnabled: Boolean
    )

    data class VideoDebugConfig(
        val isStatsEnabled: Boolean,
        val isDetailedStatsEnabled: Boolean
    )
}
