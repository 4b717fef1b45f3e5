/*
 * Carries the track, user and audio format details that logPlayback puts into one event.
 */
package app.analytics2

import app.analytics2.AnalyticsConstants.ParamNames.AudioFormat

data class FirebasePlaybackItemData(
    val mediaId: String,
    val userId: String?,
    val trackName: String,
    val showName: String,
    val artistName: String,
    val musicQualityType: AudioFormat
)
