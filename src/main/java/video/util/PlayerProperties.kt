package video.util

import app.playback.ui.Player

// Property forms of the Player getters, as the video player's classes read them.
val Player.currentTimeline get() = getCurrentTimeline()
val Player.currentPosition get() = getCurrentPosition()
val Player.currentMediaItem get() = getCurrentMediaItem()
val Player.duration get() = getDuration()
val Player.isEnded get() = isEnded()
val Player.isPlaying get() = isPlaying()
val Player.playWhenReady get() = getPlayWhenReady()
val Player.isPlaybackSuppressed get() = isPlaybackSuppressed()
val Player.isIdle get() = isIdle()
