/*
 * Extends a player control view to show position and remaining time, treating live streams
 * differently from on-demand media. A progress listener refreshes the texts and time bar unless
 * the user is scrubbing. Scrub events set that flag, preview times at the scrub position, and seek
 * on a stop that was not cancelled. Live positions are mapped through the total buffered duration
 * from the injected Player, while on-demand items use the player's own position and duration.
 */
package net.bravatec.livephish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.ui.TimeBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmOverloads
import net.bravatec.multiband.R
import app.playback.ui.Player
import app.util5.DurationFormatter

@AndroidEntryPoint
class TimeLeftAwarePlayerControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseTimeLeftAwareControlView(context, attrs, defStyleAttr) {
	@Inject lateinit var playbackManager: Player

	private var isScrubbing = false
	/**
	 * Looked up lazily on first use; requireViewById throws if the id is missing.
	 */
	private val positionTextView by lazy { requireViewById<TextView>(R.id.position_text_view) }
	private val timeLeftTextView by lazy { requireViewById<TextView>(R.id.time_left) }
	private val defaultTimeBar by lazy { requireViewById<View>(R.id.custom_progress) as TimeBar }

	private fun formatTimeLeft(duration: Long) =
		resources.getString(R.string.negative_duration, DurationFormatter.format(duration))

	private fun seekToPosition(position: Long) {
		val player = getPlayer() ?: return

		if (!player.isCurrentMediaItemLive) {
			player.seekTo(position)
			return
		}

		// Maps a bar position back into the buffer: with duration 60 000, position 50 000 and
		// buffered 300 000, it seeks to 300 000 − 10 000 = 290 000.
		player.seekTo(playbackManager.getTotalBufferedDuration() - (player.duration - position))
	}

	private fun updateLiveTimes(position: Long, scrubbing: Boolean) {
		val player = getPlayer() ?: return
		val duration = player.duration
		val totalBufferedDuration = playbackManager.getTotalBufferedDuration()
		// While scrubbing, time left is measured to the bar's end; otherwise it is measured to the
		// end of the buffered span.
		val timeLeft = if (scrubbing)
			duration - position
		else
			totalBufferedDuration - position

		if (timeLeft > MAX_TIME_LEFT_MS) { // Skip implausible times
			return
		}

		val timeLeftString = if (timeLeft < 35_000) // No time-left text within the last 35 seconds
			null
		else
			formatTimeLeft(timeLeft)
		// This is the inverse of seekToPosition: with buffered 300 000, position 290 000 and
		// duration 60 000, the result is 50 000.
		val livePositionTime = duration - (totalBufferedDuration - position)

		if (!scrubbing) {
			defaultTimeBar.setPosition(livePositionTime)
			defaultTimeBar.setDuration(duration)
		}

		// For live items the remaining time appears in the position view, and the separate
		// time-left view is cleared.
		timeLeftTextView.text = null
		positionTextView.text = timeLeftString
	}

	private fun updateVodTimes(position: Long) {
		val player = getPlayer() ?: return

		defaultTimeBar.setBufferedPosition(player.bufferedPosition)
		defaultTimeBar.setPosition(position)
		defaultTimeBar.setDuration(player.duration)

		// Both values are truncated to whole seconds before subtracting: duration 125 900 and
		// position 3 400 give (125 − 3) × 1000 = 122 000.
		val currentTimeLeft = (player.duration / 1000 - position / 1000) * 1000

		if (currentTimeLeft < 0 || currentTimeLeft >= MAX_TIME_LEFT_MS) { // Skip implausible times
			return
		}

		positionTextView.text = DurationFormatter.format(position)
		timeLeftTextView.text = formatTimeLeft(currentTimeLeft)
	}

	private fun updateTimeViews(position: Long, scrubbing: Boolean) {
		val player = getPlayer()

		// A null player takes the on-demand path, and updateVodTimes then returns without changes.
		if (player?.isCurrentMediaItemLive == true) {
			updateLiveTimes(position, scrubbing)
		} else {
			updateVodTimes(position)
		}
	}

	companion object {
		private const val MAX_TIME_LEFT_MS = 20L * 24 * 60 * 60 * 1000 // 20 days
	}

	init {
		if (!isInEditMode) {
			// Ticks are ignored while scrubbing so they don't overwrite the scrub preview.
			setProgressUpdateListener { position, _ ->
				if (!isScrubbing)
					updateTimeViews(position, false)
			}

			defaultTimeBar.addListener(object : TimeBar.OnScrubListener {
				override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
					isScrubbing = false

					if (!canceled)
						seekToPosition(position)
				}

				override fun onScrubStart(timeBar: TimeBar, position: Long) {
					isScrubbing = true
				}

				override fun onScrubMove(timeBar: TimeBar, position: Long) {
					updateTimeViews(position, true)
				}
			})
		}
	}
}
