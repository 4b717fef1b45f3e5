/*
 * Works out the audio quality of the current track from the first track's sample MIME type and the
 * latest MQA info. It publishes changes to registered QualityListeners. Track changes and MQA info
 * both go through updateQuality, which stores the result and notifies listeners. A media item
 * transition resets quality to REGULAR. While MQA is current, pausing makes listeners see REGULAR,
 * and playing makes them see MQA again. start must be called to receive MQA updates from player,
 * and release undoes it.
 */
package quality

import app.playback3.DefaultMqaUpdatesListener
import tracking.AudioTracker
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.util.MimeTypes
import logging.Logger
import player.mqa.MqaInfo
import player.mqa.MqaInfoListener
import com.google.android.exoplayer2.analytics.AnalyticsListener

class AudioFormatDetector(
    private val player: DefaultMqaUpdatesListener,
) : AnalyticsListener, MqaInfoListener, QualityManager, AudioTracker {

    private val listeners: MutableSet<QualityListener> = mutableSetOf()

    /**
     * Format of the first track, set on each track change. It is not cleared on a media item
     * transition.
     */
    private var format: Format? = null

    /**
     * Null until first computed. The quality getter fills it lazily.
     */
    private var currentQuality: AudioQuality? = null

    /**
     * Fallback used only when no quality has been stored yet. It never yields MQA or treats raw
     * PCM as HIFI, unlike updateQuality.
     */
    private fun detectQuality(): AudioQuality {
        val format = format ?: return AudioQuality.REGULAR

        if (format.sampleMimeType == MimeTypes.AUDIO_RAW) {
            Logger.errorReporter.log("Unable to reliably detect the quality, falling back to regular")
            return AudioQuality.REGULAR
        }

        return when (format.sampleMimeType) {
            MimeTypes.AUDIO_FLAC, MimeTypes.AUDIO_ALAC -> AudioQuality.HIFI
            "audio/mhm1", "audio/mha1" -> AudioQuality.SONY360
            else -> AudioQuality.REGULAR
        }
    }

    private fun updateQuality(mqaInfo: MqaInfo?) {
        val mime = format?.sampleMimeType

        val quality = when {
            // For example, raw PCM with authenticated MQA info gives MQA, raw PCM without it gives
            // HIFI, and FLAC gives HIFI whatever the MQA info says.
            mime == MimeTypes.AUDIO_RAW && mqaInfo?.isAuthenticated == true -> AudioQuality.MQA

            arrayOf(MimeTypes.AUDIO_FLAC,
                MimeTypes.AUDIO_ALAC,
                MimeTypes.AUDIO_RAW).contains(mime)
            -> AudioQuality.HIFI

            arrayOf("audio/mha1", "audio/mhm1").contains(mime)
            -> AudioQuality.SONY360

            else -> AudioQuality.REGULAR
        }

        currentQuality = quality

        notifyListeners(quality)

        Logger.errorReporter.log("Mime: $mime, mqa: ${player.lastUpdate} -> quality changed to $currentQuality")
    }

    /**
     * Each listener receives both callbacks in order, with null mapped to REGULAR.
     */
    private fun notifyListeners(quality: AudioQuality?) {
        listeners.forEach { listener ->
            listener.onQualityChanged(quality ?: AudioQuality.REGULAR)
            listener.onQualityApplied(quality ?: AudioQuality.REGULAR)
        }
    }

    override fun removeListener(listener: QualityListener) {
        listeners.remove(listener)
    }

    /**
     * Resets to REGULAR when the item changes, before the new tracks' format is known.
     */
    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem?, reason: Int) {
        AudioQuality.REGULAR.also { quality ->
            notifyListeners(quality)
            currentQuality = quality
        }
    }

    /**
     * Registers for MQA info on player; it pairs with release.
     */
    override fun start() {
        player.addListener(this)
    }

    override fun onInfo(mqaInfo: MqaInfo) {
        Logger.errorReporter.log("MQA info changed to $mqaInfo")
        updateQuality(mqaInfo)
    }

    // Set to the inverse of playWhenReady
    private var active: Boolean = true

    /**
     * Listeners are re-notified only while MQA is current. Only onQualityChanged is sent, and
     * currentQuality keeps MQA, so resuming playback reports MQA again.
     */
    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) {
        active = !playWhenReady

        if (currentQuality == AudioQuality.MQA) {
            val quality = if (active) AudioQuality.REGULAR else AudioQuality.MQA
            listeners.forEach { listener ->
                listener.onQualityChanged(quality)
            }
        }
    }

    /**
     * The first read has a side effect: it computes the quality, stores it and notifies every
     * listener.
     */
    override val quality: AudioQuality
        get() = currentQuality
            ?: detectQuality().also { quality ->
                currentQuality = quality
                notifyListeners(quality)
            }

    override fun addListener(listener: QualityListener) {
        listeners.add(listener)
    }

    override fun release() {
        player.removeListener(this)
    }

    override val playbackQuality: AudioQuality
        get() {
            // Reports REGULAR while MQA is current and playback is paused; otherwise it returns
            // quality, which may compute it first.
            return if (active && currentQuality == AudioQuality.MQA || detectQuality() == AudioQuality.MQA) {
                AudioQuality.REGULAR
            } else quality
        }

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        super<AnalyticsListener>.onTracksChanged(eventTime, tracks)

        // Null when there are no track groups, which makes updateQuality fall to REGULAR.
        format = tracks.groups.firstOrNull()?.mediaTrackGroup?.getFormat(0)

        // Reuses the player's last MQA info, so a format change re-evaluates MQA without waiting
        // for a new onInfo.
        updateQuality(player.lastUpdate)
    }
}
