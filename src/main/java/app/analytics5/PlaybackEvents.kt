/*
 * Builds the property bundles for playback events and sends them through
 * PlaybackAnalytics.trackEventWithDefaults. Required fields go in through BundleFactory.create.
 * Optional fields are added one by one through putNonBlankString, and nullable enum labels are
 * read with safe calls first. For content played, duration values are also sent as numeric
 * properties before the event itself.
 */
@file:JvmName("PlaybackEvents")

package app.analytics5

import android.os.Bundle
import app.bundle.BundleFactory
import app.common.extensions.putNonBlankString

fun trackPlaybackInitiated(analytics: PlaybackAnalytics, event: AmplitudePlaybackInitEvent) {
    // These four keys are always in the bundle; the optional ones follow.
    val bundle = BundleFactory.create(
        "tab" to event.tab,
        "path" to event.toDisplayString(),
        "content type" to event.type.label,
        "content subtype" to event.subtype.label
    )
    bundle.putNonBlankString("section", event.section)
    bundle.putNonBlankString("page", event.page)
    bundle.putNonBlankString("show id", event.showId)
    bundle.putNonBlankString("show name", event.showName)
    bundle.putNonBlankString("artist id", event.artistId)
    bundle.putNonBlankString("artist name", event.artistName)

    analytics.trackEventWithDefaults("User_Playback_Initiated", bundle, null)
}

fun trackPlaybackPaused(analytics: PlaybackAnalytics, bundle: Bundle) {
    analytics.trackEventWithDefaults("User_Playback_Paused", bundle, null)
}

fun trackContentPlayed(analytics: PlaybackAnalytics, event: PlaybackEvents2.UserContentPlayed) {
    // "duration" is cut to an Int here, so 125.9 becomes 125. The numeric properties below send
    // the full Double.
    val bundle = BundleFactory.create(
        "content type" to event.contentType.label,
        "content subtype" to event.subtype.label,
        "artist name" to event.artistName,
        "show name" to event.showName,
        "show id" to event.showId,
        "performance date" to event.performanceDate,
        "business model" to event.businessModel.label,
        "quality" to event.quality.label,
        "streaming type" to event.streamingType.label,
        "duration" to event.duration.toInt()
    )
    bundle.putNonBlankString("artist id", event.artistId)
    bundle.putNonBlankString("venue", event.venue)
    bundle.putNonBlankString("city", event.city)
    bundle.putNonBlankString("state", event.state)
    // Double quotes at either end of the track name are removed, so "\"Intro\"" becomes "Intro".
    bundle.putNonBlankString("track name", event.trackName.trim('"'))
    bundle.putNonBlankString("track id", event.trackId)
    bundle.putNonBlankString("is live", event.isLive?.toString())
    bundle.putNonBlankString("publish date", event.publishDate)
    bundle.putNonBlankString("path", event.path)
    bundle.putNonBlankString("video started from", event.videoStartedFrom)
    // Each nullable metadata enum gives its label only when it is present.
    bundle.putNonBlankString("application state", event.metadata.appState?.label)
    bundle.putNonBlankString("sorting type", event.metadata.shuffleMode?.label)
    bundle.putNonBlankString("stop reason", event.metadata.stopReason?.label)
    bundle.putNonBlankString("repeat mode", event.metadata.repeatMode?.label)
    bundle.putNonBlankString("added via", event.addedVia)
    bundle.putNonBlankString("livestream type", event.livestreamType)

    analytics.addNumericProperty("duration", event.duration)
    // The duration divided by 60 as a Double; for example 180.0 gives 3.0.
    analytics.addNumericProperty("audio playback duration", event.duration / 60)
    // This event is sent after both numeric properties have been tracked.
    analytics.trackEventWithDefaults("User_Content_Played", bundle, null)
}
