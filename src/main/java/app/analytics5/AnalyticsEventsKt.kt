/*
 * Top-level helpers that turn app happenings into calls on PlaybackAnalytics. CarPlay, Chromecast
 * and permission events go out through trackEventWithDefaults, with optional property bundles
 * built by BundleFactory. Opt-in choices and the advertising id are stored as user properties
 * through setUserProperties. Booleans are sent as "yes" or "no" rather than true or false.
 */
@file:JvmName("AnalyticsEventsKt")

package app.analytics5

import app.analytics5.AnalyticsEventNames.ChromecastEvents.ContentType
import app.analytics5.AnalyticsEvents2.FollowEvent
import app.analytics5.AnalyticsEventNames.ChromecastEvents.QualityLevel
import app.analytics5.AnalyticsEventNames.PermissionEvents.ANDROID_TRACKING_KEY
import app.analytics5.AnalyticsEventNames.PermissionEvents.PUSH_OPT_IN_KEY
import app.bundle.BundleFactory

/**
 * Turns the follow flag into the action value: true gives Followed and false gives Unfollowed.
 */
fun followState(isFollowing: Boolean): FollowEvent.FollowAction {
    return if (isFollowing) FollowEvent.FollowAction.Followed else FollowEvent.FollowAction.Unfollowed
}

fun booleanToYesNo(value: Boolean): String {
    return if (value) "yes" else "no"
}

fun trackCarPlayConnected(analytics: PlaybackAnalytics) {
    // This literal is the same text as AnalyticsEventNames.CarPlayEvents.CONNECTED_EVENT.
    analytics.trackEventWithDefaults("User_CarPlay_Connected", null, null)
}

fun trackCarPlayDisconnected(analytics: PlaybackAnalytics) {
    analytics.trackEventWithDefaults("User_CarPlay_Disconnected", null, null)
}

fun trackChromecastSessionStarted(
    analytics: PlaybackAnalytics,
    contentType: ContentType,
    qualityLevel: QualityLevel
) {
    // The two keys are the same text as ChromecastEvents.CONTENT_TYPE_KEY and QUALITY_KEY, and
    // each value is the enum's label.
    analytics.trackEventWithDefaults(
        "User_ChromecastSession_Started",
        BundleFactory.create(
            "content type" to contentType.label,
            "quality" to qualityLevel.label
        ),
        null
    )
}

fun trackGaid(analytics: PlaybackAnalytics, gaid: String) {
    // Stored as a user property under "gaid"; no event is sent.
    analytics.setUserProperties(BundleFactory.create("gaid" to gaid))
}

fun trackNotificationPermission(analytics: PlaybackAnalytics, optIn: Boolean) {
    // The opt-in is first saved as a user property, then the same choice is sent again as the
    // "granted" value of a permission event.
    analytics.setUserProperties(BundleFactory.create(PUSH_OPT_IN_KEY to booleanToYesNo(optIn)))
    analytics.trackEventWithDefaults(
        "User_PermissionRequest_Shown",
        BundleFactory.create(
            "permission" to PermissionType.Notifications.label,
            "granted" to booleanToYesNo(optIn)
        ),
        null
    )
}

fun trackTrackingOptIn(analytics: PlaybackAnalytics, optIn: Boolean) {
    // Unlike the notification case, this only sets the user property and sends no event.
    analytics.setUserProperties(BundleFactory.create(ANDROID_TRACKING_KEY to booleanToYesNo(optIn)))
}

fun trackPermissionRequest(analytics: PlaybackAnalytics, type: String, granted: Boolean) {
    // When fromPermission gives null, "permission" becomes "", which bundleToJson sends as "none".
    val permissionType = PermissionType.fromPermission(type)
    analytics.trackEventWithDefaults(
        "User_PermissionRequest_Shown",
        BundleFactory.create(
            "permission" to (permissionType?.label.orEmpty()),
            "granted" to booleanToYesNo(granted)
        ),
        null
    )
}
