/*
 * Reports audio settings interactions to a PlaybackAnalytics instance: HiFi, MQA and Sony 360
 * toggles, Sony 360 learn-more screens, headphone optimization and deep links. Every function
 * sends one named event through trackEventWithBundle, with parameters keyed by
 * AudioSettingsParameters entries. The toggles and the completed optimization also push user
 * properties through setUserProperties in a separate bundle. Booleans become text through the two
 * private extensions at the end, one label for the event's state parameter and another for the
 * stored user property. The functions keep no state and have no required call order.
 */
@file:JvmName("AudioSettingsEvents")

package app.analytics5

import androidx.core.os.bundleOf
import java.util.ArrayList

/**
 * The source value is stored under the Sony360Deeplink entry key and is the only parameter of this
 * event.
 */
fun trackSony360DeeplinkToHPC(analytics: PlaybackAnalytics, source: String) {
    analytics.trackEventWithBundle(
        name = "User_Sony360_DeeplinkToHPC",
        bundle = bundleOf(
            AudioSettingsParameters.Sony360Deeplink.Entry.key() to source
        )
    )
}

fun trackHiFiSettingsToggle(
    analytics: PlaybackAnalytics,
    source: String,
    enabled: Boolean,
    mqaEnabled: Boolean,
    sony360Enabled: Boolean,
) {
    val eventParams = bundleOf(
        AudioSettingsParameters.Toggle.Source.key() to source,
        AudioSettingsParameters.Toggle.State.key() to enabled.toAudioSettingStateString()
    )
    val userProperties = bundleOf(
        "HiFi audio setting" to enabled.toAudioSetting()
    )
    // While HiFi is off, the MQA and Sony 360 properties are forced to the off label whatever
    // their flags say. For example, enabled=false with mqaEnabled=true still stores
    // false.toAudioSetting() for MQA. While HiFi is on, each property mirrors its own flag.
    if (enabled) {
        userProperties.putString("MQA audio setting", mqaEnabled.toAudioSetting())
        userProperties.putString("Sony 360 audio setting", sony360Enabled.toAudioSetting())
    } else {
        userProperties.putString("MQA audio setting", false.toAudioSetting())
        userProperties.putString("Sony 360 audio setting", false.toAudioSetting())
    }

    analytics.trackEventWithBundle("User_HiFiAudio_Toggle", eventParams)
    analytics.setUserProperties(userProperties)
}

fun trackHiFiSettingsOpened(analytics: PlaybackAnalytics) {
    // No bundle is passed, so the event is sent with whatever default trackEventWithBundle
    // declares for that parameter.
    analytics.trackEventWithBundle("User_HiFiSettings_Open")
}

fun trackSony360LearnMoreClosed(
    analytics: PlaybackAnalytics,
    subscriberType: String,
    action: String,
) {
    // Records the subscriber type and the action taken on closing. trackSony360LearnMoreOpened
    // sends OpenedFrom in place of Action.
    analytics.trackEventWithBundle(
        "User_Sony360_LearnMore_Closed",
        bundleOf(
            AudioSettingsParameters.Sony360LearnMore.SubscriberType.key() to subscriberType,
            AudioSettingsParameters.Sony360LearnMore.Action.key() to action,
        )
    )
}

fun trackSony360LearnMoreOpened(
    analytics: PlaybackAnalytics,
    subscriberType: String,
    source: String,
) {
    analytics.trackEventWithBundle(
        "User_Sony360_LearnMore_Opened",
        bundleOf(
            AudioSettingsParameters.Sony360LearnMore.SubscriberType.key() to subscriberType,
            AudioSettingsParameters.Sony360LearnMore.OpenedFrom.key() to source,
        )
    )
}

fun trackMqaToggle(
    analytics: PlaybackAnalytics,
    source: String,
    enabled: Boolean,
) {
    analytics.trackEventWithBundle(
        "User_MQA_Toggle",
        bundleOf(
            AudioSettingsParameters.Toggle.Source.key() to source,
            AudioSettingsParameters.Toggle.State.key() to enabled.toAudioSettingStateString(),
        )
    )
    // Only the MQA user property is set here; the HiFi and Sony 360 properties are not touched by
    // this call.
    analytics.setUserProperties(
        bundleOf(
            "MQA audio setting" to enabled.toAudioSetting()
        )
    )
}

fun trackSony360OptimizationCompletedClosed(
    analytics: PlaybackAnalytics,
    subscriberType: String,
    action: String,
) {
    analytics.trackEventWithBundle(
        "User_Sony360_Optimization_Completed_Closed",
        bundleOf(
            AudioSettingsParameters.Sony360OptimizationCompleted.SubscriberType.key() to subscriberType,
            AudioSettingsParameters.Sony360OptimizationCompleted.Action.key() to action,
        )
    )
}

fun trackSony360OptimizationCompleted(
    analytics: PlaybackAnalytics,
    source: String,
    optimizationsSuccessful: Int,
    preferredProfile: String?,
    optimizedProfiles: ArrayList<String>,
) {
    analytics.trackEventWithBundle(
        "User_Sony360_Optimization_Completed",
        bundleOf(
            AudioSettingsParameters.Sony360OptimizationCompleted.SubscriberType.key() to source,
        )
    )
    // Example: optimizationsSuccessful=3, preferredProfile=null and optimizedProfiles=["a","b"]
    // give a count of 3, a null profile entry and a quantity of 2.
    val userProperties = bundleOf(
        "Sony 360 successful optimizations" to optimizationsSuccessful,
        "Sony 360 preferred profile" to preferredProfile,
        "Sony 360 optimized profiles quantity" to optimizedProfiles.size,
    )
    // The list is added with putStringArrayList rather than through bundleOf. bundleOf would store
    // an ArrayList as a Serializable value, not as a string array list.
    userProperties.putStringArrayList(
        "Sony 360 optimized profiles",
        optimizedProfiles,
    )
    analytics.setUserProperties(userProperties)
}

fun trackSony360OptimizationFailed(
    analytics: PlaybackAnalytics,
    reason: String,
) {
    // Only the failure reason is sent. trackSony360OptimizationFailedClosed adds the action under
    // the same Sony360OptimizationFailed group.
    analytics.trackEventWithBundle(
        "User_Sony360_Optimization_Failed",
        bundleOf(AudioSettingsParameters.Sony360OptimizationFailed.Reason.key() to reason)
    )
}

fun trackSony360OptimizationFailedClosed(
    analytics: PlaybackAnalytics,
    reason: String,
    action: String,
) {
    analytics.trackEventWithBundle(
        "User_Sony360_Optimization_Failed_Closed",
        bundleOf(
            AudioSettingsParameters.Sony360OptimizationFailed.Reason.key() to reason,
            AudioSettingsParameters.Sony360OptimizationFailed.Action.key() to action,
        )
    )
}

fun trackSony360OptimizationStarted(analytics: PlaybackAnalytics) {
    analytics.trackEventWithBundle("User_Sony360_Optimization_Started")
}

fun trackSony360OptimizeHeadphonesToggle(
    analytics: PlaybackAnalytics,
    source: String,
    enabled: Boolean,
) {
    analytics.trackEventWithBundle(
        "User_Sony360_OptimizeHeadphones_Toggle",
        bundleOf(
            AudioSettingsParameters.Toggle.Source.key() to source,
            AudioSettingsParameters.Toggle.State.key() to enabled.toAudioSettingStateString(),
        )
    )
    // Stores the optimize-headphones state as its own user property, using the same setting label
    // as the audio toggles.
    analytics.setUserProperties(
        bundleOf(
            "Sony 360 optimize headphones" to enabled.toAudioSetting()
        )
    )
}

fun trackSony360PreferredProfileChanged(
    analytics: PlaybackAnalytics,
    source: String,
    preferredProfile: String?,
) {
    // The preferred profile is sent as an event parameter under the same name that
    // trackSony360OptimizationCompleted uses for a user property, but no user property is updated
    // here. A null profile is put into the bundle as null.
    analytics.trackEventWithBundle(
        "User_Sony360_PreferredProfile_Changed",
        bundleOf(
            AudioSettingsParameters.Toggle.Source.key() to source,
            "Sony 360 preferred profile" to preferredProfile,
        )
    )
}

fun trackSony360Toggle(
    analytics: PlaybackAnalytics,
    source: String,
    enabled: Boolean,
) {
    analytics.trackEventWithBundle(
        "User_Sony360_Toggle",
        bundleOf(
            AudioSettingsParameters.Toggle.Source.key() to source,
            AudioSettingsParameters.Toggle.State.key() to enabled.toAudioSettingStateString(),
        )
    )
    // Only the Sony 360 user property changes here. The off value that trackHiFiSettingsToggle
    // sets while HiFi is off is not reapplied.
    analytics.setUserProperties(
        bundleOf("Sony 360 audio setting" to enabled.toAudioSetting())
    )
}

// Label of the toggle state sent as an event parameter.
private fun Boolean.toAudioSettingStateString(): String =
    AudioSettingsParameters.Toggle.State.of(this).label()

// Label of the setting value stored as a user property.
private fun Boolean.toAudioSetting(): String =
    AudioSettingsParameters.Toggle.Setting.of(this).label()
