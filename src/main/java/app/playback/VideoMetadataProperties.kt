package app.playback

import app.playback3.getChaptersHolder
import app.playback3.getVideoQuality
import app.playback3.isLiveWebcast
import app.playback3.isNugsTv
import app.playback3.isVideo
import app.playback3.isWebcast
import com.google.android.exoplayer2.MediaMetadata

// Property forms of the app.playback3 metadata readers, as the video player's state reads them.
val MediaMetadata.chaptersHolder get() = getChaptersHolder()
val MediaMetadata.videoQuality get() = getVideoQuality()
val MediaMetadata.isLiveWebcast get() = isLiveWebcast()
val MediaMetadata.isNugsTv get() = isNugsTv()
val MediaMetadata.isVideo get() = isVideo()
val MediaMetadata.isWebcast get() = isWebcast()
