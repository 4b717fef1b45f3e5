/*
 * View that renders one live stream entry and runs a per-second countdown to its start. bind
 * stores the listener and then passes the data through private updaters that set the play state
 * icons, the icon and button label, the title, subtitle, live indicator, countdown and click
 * handlers. The countdown keeps state across calls. countDownTimer holds the running timer, and
 * countdownDeadline holds its end on the elapsedRealtime clock. Together they let
 * onAttachedToWindow resume a countdown that a detach cancelled.
 */
package net.bravatec.livephish.ui.artist.main.view

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.artist.livestream.ArtistPageLiveStreamData
import app.artist.livestream.LiveStreamListener
import app.artist.livestream.LiveStreamPhase
import app.artist.livestream.StreamType

import app.ui.binding.ArtistPageLiveStreamViewBinding

import app.util5.DurationFormatter

import kotlin.jvm.JvmOverloads

import net.bravatec.multiband.R

import track.state.TrackState
import track.state.TrackStateViewHolderHelper

class ArtistPageLiveStreamView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ArtistPageLiveStreamViewBinding =
        ArtistPageLiveStreamViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: LiveStreamListener? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * End of the countdown on the SystemClock.elapsedRealtime clock, which keeps counting while
     * the view is detached; it stays 0 until a countdown is first started.
     */
    private var countdownDeadline: Long = 0L

    /**
     * Can be called again on the same view, and each call rebinds all text, visibility and click
     * handlers from the new data.
     */
    fun bind(data: ArtistPageLiveStreamData, listener: LiveStreamListener) {
        this.listener = listener
        applyStatus(data.trackState)
        setIconAndLabel(data.streamType)
        updateStatusText(data.phase)
        updateTimeText(data)
        updateLiveIndicator(data)
        updateCountdown(data)
        bindClickListeners(data)
    }

    private fun applyStatus(trackState: TrackState) {
        TrackStateViewHolderHelper.updateStateIcons(
            trackState, binding.playIndicator, binding.loadingIndicator
        )
    }

    private fun updateLiveIndicator(data: ArtistPageLiveStreamData) {
        val isLiveNow = data.phase == LiveStreamPhase.LiveNow
        // The action button shows only while the stream is live and the track state is None, while
        // the live label depends on the phase alone.
        binding.btnLiveAction.visibility =
            if (isLiveNow && data.trackState == TrackState.None) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.liveLabel.visibility = if (isLiveNow) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val indicatorColor = if (isLiveNow) R.color.primary_red else R.color.white
        binding.liveIcon.setColorFilter(resources.getColor(indicatorColor, null))
    }

    private fun updateStatusText(phase: LiveStreamPhase) {
        binding.liveTitle.text = context.getString(
            when (phase) {
                LiveStreamPhase.LiveNow -> R.string.join_the_show
                LiveStreamPhase.Today -> R.string.we_will_be_live_today
                else -> R.string.we_will_be_live_soon
            }
        )
    }

    private fun updateTimeText(data: ArtistPageLiveStreamData) {
        // Branches are checked in order: Upcoming wins regardless of stream type, Tomorrow and
        // Today pick the listen or watch string by stream type, and LiveNow or any other phase
        // falls through to the venue text.
        binding.liveSubtitle.text = when {
            data.phase == LiveStreamPhase.Upcoming -> {
                context.getString(R.string.live_upcoming, data.statusLabel)
            }

            data.phase == LiveStreamPhase.Tomorrow &&
                    data.streamType == StreamType.Audio -> {
                context.getString(R.string.live_listen_tomorrow_at, data.statusLabel)
            }

            data.phase == LiveStreamPhase.Tomorrow &&
                    data.streamType == StreamType.Video -> {
                context.getString(R.string.live_watch_tomorrow_at, data.statusLabel)
            }

            data.phase == LiveStreamPhase.Today &&
                    data.streamType == StreamType.Audio -> {
                context.getString(R.string.live_listen_today_at, data.statusLabel)
            }

            data.phase == LiveStreamPhase.Today &&
                    data.streamType == StreamType.Video -> {
                context.getString(R.string.live_watch_today_at, data.statusLabel)
            }

            else -> {
                with(data.livestreamData) {
                    DurationFormatter.format(venueNameValue, venueCityValue, venueStateValue)
                }
            }
        }
    }

    private fun setIconAndLabel(streamType: StreamType) {
        when (streamType) {
            StreamType.Audio -> {
                binding.liveIcon.setImageResource(R.drawable.ic_live_audio)
                binding.btnLiveAction.text = context.getString(R.string.listen)
            }

            StreamType.Video -> {
                binding.liveIcon.setImageResource(R.drawable.ic_live_video)
                binding.btnLiveAction.text = context.getString(R.string.watch)
            }
        }
    }

    private fun updateCountdown(data: ArtistPageLiveStreamData) {
        binding.liveCountdown.visibility =
            if (data.isStartingWithinDay) View.VISIBLE else View.GONE
        // stop previous countdown if any
        if (data.isStartingWithinDay) {
            countDownTimer?.cancel()
            // Recording the deadline lets a later reattach compute the time left instead of
            // restarting from the full duration.
            countdownDeadline = SystemClock.elapsedRealtime() + data.millisUntilStart
            startCountdown(data.millisUntilStart)
        }
    }

    private fun startCountdown(millis: Long) {
        // Ticks every 1000 ms. For example, 3,725,000 ms left gives 3725 seconds, which
        // formatElapsedTime shows as 1:02:05. onFinish does nothing, so the label keeps the text
        // of its last tick.
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds: Long = millisUntilFinished / 1000
                binding.liveCountdown.text = DateUtils.formatElapsedTime(seconds)
            }

            override fun onFinish() = Unit
        }
        countDownTimer?.start()
    }

    private fun bindClickListeners(data: ArtistPageLiveStreamData) {
        // The handlers read the listener field at click time but capture the data from this bind.
        // Audio maps the row and the button to onStreamPlayed and onStreamSelected, and Video maps
        // them to onStreamRemoved and onStreamAdded.
        when (data.streamType) {
            StreamType.Audio -> {
                binding.root.setOnClickListener {
                    listener?.onStreamPlayed(data)
                }
                binding.btnLiveAction.setOnClickListener {
                    listener?.onStreamSelected(data)
                }
            }

            StreamType.Video -> {
                binding.root.setOnClickListener {
                    listener?.onStreamRemoved(data)
                }
                binding.btnLiveAction.setOnClickListener {
                    listener?.onStreamAdded(data)
                }
            }
        }
    }

    override fun onViewRemoved(child: View?) {
        // Cancels the countdown whenever any child is removed from this layout.
        countDownTimer?.cancel()
        super.onViewRemoved(child)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Example: with a deadline of 100,000 ms and a reattach at 40,000 ms, remaining is 60,000
        // ms, so a fresh timer resumes from one minute; a deadline already past leaves the timer
        // stopped.
        val remaining = countdownDeadline - SystemClock.elapsedRealtime()
        if (countDownTimer != null && remaining > 0) {
            countDownTimer?.cancel()
            startCountdown(remaining)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops ticks from updating a detached view, and onAttachedToWindow
        // restarts the countdown from countdownDeadline.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }
}
