/*
 * Forwards a standard SeekBar's events to MediaControls, clamping user drags on a live stream to
 * the controls' progress bounds before forwarding. The start and stop of tracking pass through
 * unchanged.
 */
package ui.cast;

import android.widget.SeekBar;

import cast.media.RequestOptions;

/**
 * A {@link SeekBar.OnSeekBarChangeListener} that acts upon changes in the position of the seek
 * bar slider.
 */
final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final MediaControls controls;
    /**
     * The bar whose position is corrected when a drag is clamped; it can differ from the seekBar
     * argument passed to each callback.
     */
    final SeekBar seekBar;

    SeekBarChangeListener(MediaControls controls, SeekBar seekBar) {
        this.controls = controls;
        this.seekBar = seekBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean isByUser) {
        RequestOptions remoteMediaStatus = controls.getRequestOptions();
        // Clamping applies only when request options exist, a media session is present and the
        // stream is live; otherwise progress is forwarded as reported.
        if (remoteMediaStatus != null && remoteMediaStatus.hasMediaSession()
                && remoteMediaStatus.isLiveStream()) {
            // Keep user seeks within the allowed progress bounds.
            if (isByUser && progress < controls.progressBounds.getMinProgress()) {
                // Example: with a minimum of 10 and a drag to 4, the bar is set to 10 and the
                // controls receive 10 with isByUser true.
                progress = controls.progressBounds.getMinProgress();
                this.seekBar.setProgress(progress);
                controls.onSeekBarProgressChanged(seekBar, progress, true);
                return;
            } else if (isByUser && progress > controls.progressBounds.getMaxProgress()) {
                // Likewise, a drag above the maximum is pinned to the maximum before it is
                // forwarded.
                progress = controls.progressBounds.getMaxProgress();
                this.seekBar.setProgress(progress);
                controls.onSeekBarProgressChanged(seekBar, progress, true);
                return;
            }
        }
        // Programmatic changes and drags within the bounds are forwarded as given.
        controls.onSeekBarProgressChanged(seekBar, progress, isByUser);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        controls.onSeekBarStartTrackingTouch(seekBar);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        controls.onSeekBarStopTrackingTouch(seekBar);
    }
}
