/*
 * Lists the reasons that playback of the current item can end.
 */
package app.playback.model

enum class FinishPlaybackReason {
    TrackChange, ContainerChange, ContainerEnd, ChromecastEnabled, ChromecastDisabled, Radio, Video
}
