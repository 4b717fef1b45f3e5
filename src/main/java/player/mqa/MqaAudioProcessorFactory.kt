/*
 * Wraps the SDK's AudioFormatProcessor so that its raw integer quality and sample-rate callbacks
 * reach an MqaInfoListener as MqaInfo objects.
 */
package player.mqa

import com.google.android.exoplayer2.audio.AudioProcessor
import com.sdk.usb.audio.AudioFormatProcessor

object MqaAudioProcessorFactory {
    @JvmStatic
    fun createProcessor(channels: Int, listener: MqaInfoListener): AudioProcessor {
        return AudioFormatProcessor(channels) { quality, sampleRate ->
            dispatchInfo(listener, quality, sampleRate)
        }
    }

    /**
     * A quality code outside MqaQuality's range throws inside MqaInfo.create, before the listener
     * is called.
     */
    private fun dispatchInfo(listener: MqaInfoListener, quality: Int, sampleRate: Int) {
        val mqaInfo = MqaInfo.create(quality, sampleRate)
        listener.onInfo(mqaInfo)
    }
}
