/*
 * Shows a lossless icon, an MQA badge with the original sample rate, or a 360 logo, as chosen by
 * setQuality. Since HIFI, MQA and SONY360 are distinct values, at most one of the three is visible
 * at a time.
 */
package net.bravatec.livephish.ui.playbackcontrols.full.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.FspQualityViewBinding
import player.mqa.MqaInfo
import player.mqa.MqaQuality
import net.bravatec.multiband.R
import app.util5.MetadataKeys.AudioQuality
import app.util5.DurationFormatter

class FullScreenPlayerQualityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: FspQualityViewBinding = FspQualityViewBinding.inflate(LayoutInflater.from(context), this, true)
    private fun updateMqaBadge(mqaInfo: MqaInfo?) {
        if (mqaInfo == null) return
        // Authored and Valid each get their own circle, and any other quality sets resource 0,
        // leaving no badge image.
        val iconId = when(mqaInfo.quality) {
            MqaQuality.Authored -> R.drawable.mqa_authored_circle
            MqaQuality.Valid -> R.drawable.mqa_valid_circle
            else -> 0
        }
        binding.mqaType.setImageResource(iconId)
        val sampleRate = mqaInfo.originalSampleRate
        // The rate is in Hz, so 44100 becomes "44.1 kHz", and zero or a negative value clears the
        // text.
        binding.mqaSampleRate.text = if(sampleRate <= 0) "" else DurationFormatter.format("%.1f kHz", (sampleRate / 1000.0))
    }

    fun setQuality(quality: AudioQuality, mqaInfo: MqaInfo?) {
        // The MQA container needs both the MQA quality and an authenticated MqaInfo, and a null
        // MqaInfo counts as not authenticated.
        val showMqa = quality == AudioQuality.MQA && mqaInfo?.isAuthenticated  == true
        binding.fspLosslessIcon.visibility = if(quality == AudioQuality.HIFI) VISIBLE else GONE
        binding.mqaContainer.visibility = if(showMqa) VISIBLE else GONE
        binding.sony360Logo.visibility = if(quality == AudioQuality.SONY360) VISIBLE else GONE
        // The badge is refreshed only while it is shown, so a hidden badge keeps its earlier
        // contents.
        if(showMqa) updateMqaBadge(mqaInfo)


    }

}
