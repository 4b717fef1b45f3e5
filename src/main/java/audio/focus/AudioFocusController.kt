/*
 * Connects the platform focus callbacks to a PlaybackTarget. requestFocus registers one prebuilt
 * request whose listener runs on the given handler. The listener updates flags that decide whether
 * to restore volume, resume play or give focus up. hasFocus makes repeated requestFocus and
 * abandonFocus calls no-ops.
 */
package audio.focus

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import com.google.android.exoplayer2.audio.AudioAttributes

/**
 * Requests audio focus before local playback and reacts to focus changes: a loss pauses, a
 * transient loss pauses and resumes on gain, and "can duck" lowers the volume until focus returns.
 */
class AudioFocusController(
    context: Context,
    private val target: PlaybackTarget,
    audioAttributes: AudioAttributes,
    private val handler: Handler
) : FocusAware {

    /**
     * May be null; then requestFocus returns false and abandonFocus skips the platform call.
     */
    private val audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)

    private var resumeOnGain = false
    private var transientLoss = false
    /**
     * Volume from before the first duck; null means not ducked, so a second duck keeps the level
     * that will be restored.
     */
    private var volumeBeforeDuck: Float? = null

    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        when (change) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                transientLoss = false
                volumeBeforeDuck?.let { target.setVolume(it) }
                volumeBeforeDuck = null
                if (resumeOnGain) {
                    resumeOnGain = false
                    // Play resumes only if the target was playing when the transient loss came and
                    // cancelResume was not called since.
                    target.requestPlay()
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                if (volumeBeforeDuck == null) volumeBeforeDuck = target.getVolume()
                // Scales the current volume, so 1.0 becomes 0.2.
                target.setVolume(target.getVolume() * DUCK_VOLUME)
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                transientLoss = true
                resumeOnGain = target.isPlaying()
                target.requestPause()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                transientLoss = false
                resumeOnGain = false
                target.requestPause()
                // A permanent loss gives focus up, which also restores any ducked volume; getting
                // focus back needs a new requestFocus.
                abandonFocus()
            }
        }
    }

    /**
     * Built once and reused, because abandoning must pass the same request object that was
     * granted.
     */
    private val focusRequest = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributesCompat.Builder()
                .setUsage(audioAttributes.usage)
                .setContentType(audioAttributes.contentType)
                .build()
        )
        .setOnAudioFocusChangeListener(focusListener, handler)
        .build()

    private var hasFocus = false

    fun requestFocus(): Boolean {
        if (hasFocus) return true
        val manager = audioManager ?: return false
        hasFocus = AudioManagerCompat.requestAudioFocus(manager, focusRequest) ==
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return hasFocus
    }

    fun abandonFocus() {
        if (!hasFocus) return
        audioManager?.let { AudioManagerCompat.abandonAudioFocusRequest(it, focusRequest) }
        hasFocus = false
        transientLoss = false
        volumeBeforeDuck?.let { target.setVolume(it) }
        volumeBeforeDuck = null
    }

    /**
     * Drops a pending resume, so a pause asked for during a transient loss stays paused.
     */
    fun cancelResume() {
        resumeOnGain = false
    }

    override fun isTransientLoss(): Boolean = transientLoss

    private companion object {
        const val DUCK_VOLUME = 0.2f
    }
}
