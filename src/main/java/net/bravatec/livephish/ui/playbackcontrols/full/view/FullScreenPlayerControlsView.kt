/*
 * Shows the full-screen player's transport controls and forwards their clicks to a Listener. The
 * caller wires the clicks once with setControlListener, then passes each new PlayerData to
 * updatePlayerState. That call refreshes the loading spinner, the duration texts and the play
 * toggle, and for on-demand audio also shuffle, repeat and skip-next. Live audio and radio hide
 * the duration area and the skip, shuffle and repeat buttons, and show a stop icon instead. The
 * only state kept between updates is the last duration seen.
 */
package net.bravatec.livephish.ui.playbackcontrols.full.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import callbacks.Listener
import app.ui.binding.FullScreenControlsBinding
import net.bravatec.multiband.R
import app.brinorio.FullScreenPlayerViewModel
import app.util5.DurationFormatter

class FullScreenPlayerControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached to this view during construction, so every child reference below can
     * be used once the constructor ends.
     */
    private val binding: FullScreenControlsBinding = FullScreenControlsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both texts are found by id inside durationControlView and cast, so a layout missing either
     * id makes construction fail.
     */
    private val positionText: TextView = (binding.durationControlView.findViewById<View>(R.id.position_text_view) as TextView)
    private val timeLeft: TextView = (binding.durationControlView.findViewById<View>(R.id.time_left) as TextView)
    val qualityView: FullScreenPlayerQualityView
        get() = binding.fspQualityView
    /**
     * -1 means no duration has been seen yet, which updateDuration checks for.
     */
    private var lastDuration: Long = -1

    fun setControlListener(listener: Listener) {
        // Each button forwards to one Listener callback: play container to onCancel, previous to
        // onConfirm, next to onRetry, shuffle to onDismiss, repeat to onError.
        binding.fspPlayButtonContainer.setOnClickListener { onSecondButtonClick(listener, it) }
        binding.fspSkipPrevious.setOnClickListener { onFourthButtonClick(listener, it) }
        binding.fspSkipNext.setOnClickListener { onThirdButtonClick(listener, it) }
        binding.fspShuffle.setOnClickListener { onFifthButtonClick(listener, it) }
        binding.fspRepeat.setOnClickListener { onSixthButtonClick(listener, it) }
    }

    fun updatePlayerState(data: FullScreenPlayerViewModel.PlayerData) {
        binding.fspProgressbar.visibility = if (data.isLoading) VISIBLE else GONE
        updateDuration(data)
        updatePlayPauseButton(data)
        setControlsVisibility(data.isLiveAudio || data.isRadio)
        // Shuffle, repeat and skip-next are refreshed only while they are visible, so during live
        // or radio playback they keep whatever they last showed.
        if (!data.isLiveAudio && !data.isRadio) {
            updateShuffleTint(data.isShuffleMode)
            updateRepeatButton(data.repeatMode)
            updateSeekButton(data)
        }
    }

    private fun onFifthButtonClick(listener: Listener, v: View) = listener.onDismiss()
    private fun onSixthButtonClick(listener: Listener, v: View) = listener.onError()
    private fun onSecondButtonClick(listener: Listener, v: View) = listener.onCancel()
    private fun onThirdButtonClick(listener: Listener, v: View) = listener.onRetry()
    private fun onFourthButtonClick(listener: Listener, v: View) = listener.onConfirm()
    private fun setControlsVisibility(state: Boolean) {
        // A true state means live or radio playback, which hides these controls.
        val visibility = if (state) GONE else VISIBLE
        binding.durationControlView.visibility = visibility
        binding.fspRepeat.visibility = visibility
        binding.fspShuffle.visibility = visibility
        binding.fspSkipNext.visibility = visibility
        binding.fspSkipPrevious.visibility = if (state) GONE else VISIBLE
    }

    private fun updatePlayPauseButton(state: FullScreenPlayerViewModel.PlayerData) {
        // Live and radio always get the stop icon, whatever isPlaying says.
        val icon = if (!state.isLiveAudio && !state.isRadio) when {
            state.isPlaying -> R.drawable.ic_fsp_pause
            else -> R.drawable.ic_fsp_play
        } else R.drawable.ic_fsp_stop

        // The toggle is disabled while loading, so taps cannot reach the listener until loading
        // ends.
        binding.fspPlayToggle.isEnabled = !state.isLoading
        binding.fspPlayToggle.setImageResource(icon)
    }

    private fun updateRepeatButton(repeatMode: Int) {
        // Mode 1 shows repeat-one, 2 shows repeat-all, and any other value, such as 0, shows the
        // gray icon.
        val icon = when(repeatMode) {
            1 -> R.drawable.ic_fsp_repeat_one_track
            2 -> R.drawable.ic_fsp_repeat_all
            else -> R.drawable.ic_fsp_repeat_gray
        }
        binding.fspRepeat.setImageResource(icon)

    }

    private fun updateShuffleTint(state: Boolean) {
        // The icon is tinted red while shuffle is on and dark grey otherwise, applied as a color
        // filter.
        val tint = if(state) R.color.text_icons_red else R.color.dark_grey
        val color = resources.getColor(tint, null)
        binding.fspShuffle.setColorFilter(color)
    }

    private fun updateSeekButton(state: FullScreenPlayerViewModel.PlayerData) {
        binding.fspSkipNext.isEnabled = state.canSkipForward
        // When forward skipping is not allowed, the button is disabled and dimmed to 30% opacity.
        binding.fspSkipNext.alpha = if (state.canSkipForward) 1.0f else 0.3f
    }

    private fun updateDuration(state: FullScreenPlayerViewModel.PlayerData) {
        // The first update only records the duration; the texts are reset when it changes later
        if (lastDuration == -1L){
            lastDuration = state.durationMs
            return
        }
        // Example: a first call with 300000 ms only stores that value. A later call with 240000 ms
        // resets the position text to initial_duration and fills time left with 240000 ms through
        // negative_duration. Calls with an unchanged duration leave both texts alone.
        if (lastDuration != state.durationMs){
            lastDuration = state.durationMs
            positionText.text = resources.getString(R.string.initial_duration)
            timeLeft.text = resources.getString(R.string.negative_duration, DurationFormatter.formatDuration(state.durationMs))
        }

    }
}
