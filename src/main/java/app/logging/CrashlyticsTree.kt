/*
 * Turns log calls of INFO priority and above into Crashlytics reports, each carrying a snapshot of
 * app and device state. log itself only schedules the work. Each call launches a coroutine on the
 * main dispatcher of the injected scope, which sets the user ID, the UGUID, any exception-supplied
 * keys and the install source. The log* helpers then each write their own custom keys, and only
 * after that is the message logged and the throwable recorded. Every helper writes to the same
 * FirebaseCrashlytics singleton, so a key set by one call stays until a later call overwrites it.
 */
package app.logging

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.PowerManager
import android.util.Log
import app.exceptions.CustomKeysException
import logging.Logger
import queue.QueueItemType
import app.playback.queue2.RetryStateManager
import app.playback.ui.Player
import app.playback3.getArtistId
import app.playback3.getContainerId
import app.playback3.getContainerTitle
import app.playback3.getContainerType
import app.playback3.getPlaylistId
import app.preferences.UserPreferences
import subscription.SubscriptionProvider
import app.subscription2.Subscription
import app.util4.ConnectivityMonitor
import app.util5.DateFormatter
import app.util5.InstallSourceResolver
import util.ServerClock
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CrashlyticsTree(
    private val settings: UserPreferences,
    private val subscriptionStore: SubscriptionProvider,
    private val networkInfo: ConnectivityMonitor,
    private val context: Context,
    private val player: Player,
    private val playbackState: RetryStateManager,
    private val scope: CoroutineScope
) : Logger.Tree() {

    /**
     * Resolved on first use by logPowerState; if the system service lookup returns null, the !!
     * throws inside the launched coroutine.
     */
    private val powerManager by lazy { context.getSystemService(PowerManager::class.java)!! }

    /**
     * INFO is the threshold, so VERBOSE and DEBUG messages do not reach Crashlytics from this
     * tree.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.INFO
    }

    /**
     * The caller returns at once; the report is built later, and the state captured is the state
     * when the coroutine runs, not when log was called.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Collects the app state and reports to Crashlytics after the call, on the main thread,
        // the only one the player may be read from
        scope.launch(Dispatchers.Main) {
            // This local and the later crashlytics() calls refer to the same shared instance from
            // FirebaseCrashlytics.getInstance().
            val crashlytics = crashlytics()
            crashlytics.setUserId(settings.userId)
            val uguid = settings.userGuid
            crashlytics.setCustomKey(UGUID_KEY, uguid)
            // Only CustomKeysException carries extra pairs; they are sent as one batch, and a null
            // value is stored as an empty string.
            if (t is CustomKeysException) {
                crashlytics.setCustomKeys(CustomKeysAndValues.Builder().apply {
                    for ((key, value) in t.keyValuePairs()) {
                        putString(key, value.orEmpty())
                    }
                }.build())
            }
            // The install-source key is written only when the resolver returns a value; otherwise
            // any earlier value is left in place.
            val installSource: String? = InstallSourceResolver.resolve(context)
            if (installSource != null) {
                crashlytics().setCustomKey(INSTALLED_FROM_KEY, installSource)
            }
            // The state keys are written before the message and exception below, so they are
            // already set when the report is handed over.
            logDeviceTime()
            logSubscription()
            logNetwork()
            logPowerState()
            logPlayerState()
            logPlayback()
            logAudioRoute()
            // An empty message is skipped, so a call that only carries a throwable records the
            // exception without a blank log line.
            if (message.isNotEmpty()) {
                crashlytics().log(message)
            }
            t?.let {
                crashlytics().recordException(it)
            }
        }
    }

    /**
     * A null AudioManager or a null device array both yield an empty list, which gives route
     * "other" and description "[]".
     */
    private fun logAudioRoute() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val devices: List<AudioDeviceInfo> = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS)?.toList()
            ?: emptyList()

        // The first matching branch wins, so the order sets priority. For example, outputs of
        // built-in speaker plus bluetooth A2DP give "built-in speaker". Suppressed playback yields
        // "chromecast" whatever the devices are.
        val route: String = when {
            player.isPlaybackSuppressed() -> "chromecast"
            devices.any { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER } -> "built-in speaker"
            devices.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES } -> "wired headphones"
            devices.any {
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                        it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
            } -> "bluetooth"
            devices.any {
                it.type == AudioDeviceInfo.TYPE_USB_DEVICE || it.type == AudioDeviceInfo.TYPE_USB_ACCESSORY
            } -> "usb"
            else -> "other"
        }
        crashlytics().setCustomKey(AUDIO_ROUTE_KEY, route)

        // List.toString joins the names in brackets, for example "[built-in speaker, bluetooth
        // A2DP]".
        val devicesDescription: String = devices.map(::audioDeviceTypeName).toString()
        crashlytics().setCustomKey(AUDIO_OUTPUT_DEVICES_KEY, devicesDescription)
    }

    private fun audioDeviceTypeName(device: AudioDeviceInfo): String {
        // Any type constant not listed here, including ones added in later platform levels, maps
        // to "undefined".
        val typeName: String = when (device.type) {
            AudioDeviceInfo.TYPE_UNKNOWN -> "unknown"
            AudioDeviceInfo.TYPE_AUX_LINE -> "AUX"
            AudioDeviceInfo.TYPE_BLE_BROADCAST -> "BLE broadcast"
            AudioDeviceInfo.TYPE_BLE_HEADSET -> "BLE headset"
            AudioDeviceInfo.TYPE_BLE_SPEAKER -> "BLE speaker"
            AudioDeviceInfo.TYPE_HDMI -> "HDMI"
            AudioDeviceInfo.TYPE_HDMI_ARC -> "HDMI ARC"
            AudioDeviceInfo.TYPE_USB_ACCESSORY -> "USB accessory"
            AudioDeviceInfo.TYPE_USB_HEADSET -> "USB headset"
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> "earphone speaker"
            AudioDeviceInfo.TYPE_BUILTIN_MIC -> "built-in mic"
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "built-in speaker"
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER_SAFE -> "built-in speaker safe"
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "bluetooth telephony"
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> "bluetooth A2DP"
            AudioDeviceInfo.TYPE_DOCK -> "dock"
            AudioDeviceInfo.TYPE_FM -> "FM transmission"
            AudioDeviceInfo.TYPE_FM_TUNER -> "FM tuner transmission"
            AudioDeviceInfo.TYPE_HDMI_EARC -> "HDMI EARC"
            AudioDeviceInfo.TYPE_HEARING_AID -> "hearing aid"
            AudioDeviceInfo.TYPE_IP -> "IP"
            AudioDeviceInfo.TYPE_BUS -> "external BUS"
            AudioDeviceInfo.TYPE_LINE_ANALOG -> "analog line-level connection"
            AudioDeviceInfo.TYPE_LINE_DIGITAL -> "digital line connection"
            AudioDeviceInfo.TYPE_REMOTE_SUBMIX -> "remote submix"
            AudioDeviceInfo.TYPE_TELEPHONY -> "telephony"
            AudioDeviceInfo.TYPE_TV_TUNER -> "TV tuner"
            AudioDeviceInfo.TYPE_USB_DEVICE -> "USB"
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "wired headphones"
            AudioDeviceInfo.TYPE_WIRED_HEADSET -> "wired headset"
            else -> "undefined"
        }
        return typeName
    }

    /**
     * Both network values are read fresh from the monitor on every log call.
     */
    private fun logNetwork() {
        crashlytics().setCustomKey(IS_ONLINE_KEY, networkInfo.isOnline())
        crashlytics().setCustomKey(NETWORK_TYPE_KEY, networkInfo.describeNetwork())
    }

    /**
     * isIgnoringBatteryOptimizations is checked for this app's own package name.
     */
    private fun logPowerState() {
        crashlytics().setCustomKey(DOZE_MODE_KEY, powerManager.isDeviceIdleMode())
        crashlytics().setCustomKey(
            BATTERY_OPTIMIZATION_KEY,
            powerManager.isIgnoringBatteryOptimizations(context.packageName)
        )
    }

    private fun logPlayback() {
        val currentMetadata: MediaMetadata = player.getCurrentTimeline()
        val currentItem: MediaItem = player.getCurrentMediaItem()

        // The enum name is stored, and the same container type also picks the container format
        // further down.
        val containerType = currentMetadata.getContainerType().name
        crashlytics().setCustomKey(PLAYBACK_CONTAINER_TYPE_KEY, containerType)
        // String templates print a missing artist or artist ID as the text "null".
        val artist: String = "${currentMetadata.artist}, id = ${currentMetadata.getArtistId()}"
        crashlytics().setCustomKey(PLAYBACK_ARTIST_KEY, artist)
        // The title falls back to displayTitle when it is null; if both are null, the text "null"
        // is used, followed by the media item's ID.
        val track: String = "${currentMetadata.title ?: currentMetadata.displayTitle}, id = ${currentItem.mediaId}"
        crashlytics().setCustomKey(PLAYBACK_TRACK_KEY, track)
        val codec: String? = player.getPlaybackParameters().codecs
        // When the codec is null, the key is not touched, so a value from an earlier report stays.
        if (codec != null) {
            crashlytics().setCustomKey(PLAYBACK_CODEC_KEY, codec)
        }
        // Playlists report only their playlist ID, with an empty string when none is set, giving
        // "id = ". Other container types report "id = <container id>, <container title>".
        val container: String = when (currentMetadata.getContainerType()) {
            QueueItemType.PLAYLIST -> {
                "id = " + (currentMetadata.getPlaylistId() ?: "")
            }
            else -> {
                "id = " + currentMetadata.getContainerId() +
                        ", " + currentMetadata.getContainerTitle()
            }
        }
        crashlytics().setCustomKey(PLAYBACK_CONTAINER_KEY, container)
    }

    private fun logPlayerState() {
        // Branch order decides overlapping states: retrying wins over buffering. "playing" needs
        // both a dynamic current item and active playback, so a playing non-dynamic item falls
        // through to the idle and ended checks and then to "ready".
        val state: String = when {
            playbackState.isRetrying() -> "retrying"
            player.isBuffering() -> "buffering"
            player.isCurrentMediaItemDynamic() && player.isPlaying() -> "playing"
            player.isIdle() -> "idle"
            player.isEnded() -> "ended"
            else -> "ready"
        }
        crashlytics().setCustomKey(PLAYER_STATE_KEY, state)
    }

    private fun logSubscription() {
        // With no subscription, none of the subscription keys are written, so values from an
        // earlier report remain.
        val subscription: Subscription? = subscriptionStore.subscription
        if (subscription != null) {
            crashlytics().setCustomKey(IS_SUBSCRIBER_KEY, subscription.isUserSubscribed)
            crashlytics().setCustomKey(IS_HIGH_QUALITY_KEY, subscription.isHighQuality)
            crashlytics().setCustomKey(IS_VIDEO_AVAILABLE_KEY, subscription.isVideoAvailable)
            crashlytics().setCustomKey(SUBSCRIPTION_GATEWAY_KEY, subscription.gateway.name)
            crashlytics().setCustomKey(
                SUBSCRIPTION_START_KEY,
                DateFormatter.format(Date(subscription.startDatestamp))
            )
            crashlytics().setCustomKey(
                SUBSCRIPTION_END_KEY,
                DateFormatter.format(Date(subscription.endDatestamp))
            )
        }
    }

    private fun logDeviceTime() {
        // The local clock is paired with the server offset, written for example as "12 seconds",
        // so device and backend time can be compared.
        crashlytics().setCustomKey(DEVICE_LOCAL_TIME_KEY, DateFormatter.format(Date()))
        crashlytics().setCustomKey(BACKEND_TIME_OFFSET_KEY, "${ServerClock.timeOffsetSeconds} seconds")
    }

    private fun crashlytics(): FirebaseCrashlytics {
        // Called for each key instead of cached; every call returns the same process-wide
        // instance.
        return FirebaseCrashlytics.getInstance()
    }

    /**
     * These strings are the key names that appear on each Crashlytics report.
     */
    internal companion object {
        private const val NETWORK_TYPE_KEY = "Network type"
        private const val DOZE_MODE_KEY = "Doze mode enabled"
        private const val BATTERY_OPTIMIZATION_KEY = "Ignores battery optimizations"
        private const val PLAYER_STATE_KEY = "Player state"
        private const val PLAYBACK_CONTAINER_TYPE_KEY = "Playback container type"
        private const val PLAYBACK_ARTIST_KEY = "Playback artist"
        private const val PLAYBACK_CONTAINER_KEY = "Playback container"
        private const val PLAYBACK_TRACK_KEY = "Playback track"
        private const val PLAYBACK_CODEC_KEY = "Playback codec"
        private const val AUDIO_ROUTE_KEY = "Audio route"
        private const val AUDIO_OUTPUT_DEVICES_KEY = "Audio output devices"
        private const val UGUID_KEY = "UGUID"
        private const val INSTALLED_FROM_KEY = "Installed from"
        private const val DEVICE_LOCAL_TIME_KEY = "Device local time"
        private const val BACKEND_TIME_OFFSET_KEY = "Backend time offset"
        private const val IS_SUBSCRIBER_KEY = "Is subscriber"
        private const val IS_HIGH_QUALITY_KEY = "Is high quality"
        private const val IS_VIDEO_AVAILABLE_KEY = "Is video available"
        private const val SUBSCRIPTION_GATEWAY_KEY = "Subscription gateway"
        private const val SUBSCRIPTION_START_KEY = "Subscription start"
        private const val SUBSCRIPTION_END_KEY = "Subscription end"
        private const val IS_ONLINE_KEY = "Is online"
    }

}
