/*
 * Immutable snapshot of mini-player state: the track list, loading and playback flags, audio
 * quality, MQA info, artwork URL, current index and repeat mode.
 */
package app.playback.track

import app.util5.MetadataKeys
import player.mqa.MqaInfo

data class MiniPlayerData(
    val miniPlayerTrackDataList: List<MiniPlayerTrackData>,
    val isLoading: Boolean,
    val isPlaying: Boolean,
    val isRadio: Boolean,
    val audioQualityType: MetadataKeys.AudioQuality,
    val mqaInfo: MqaInfo?,
    val imageUrl: String,
    val index: Int,
    val isSonyPlaying: Boolean,
    val isLiveAudio: Boolean,
    val repeatMode: Int,
    val isPlaybackEnded: Boolean
) {
    /**
     * Is true only while loading with no tracks, so a non-empty list gives false even during
     * loading.
     */
    fun isEmptyLoading(): Boolean = isLoading && miniPlayerTrackDataList.isEmpty()
}
