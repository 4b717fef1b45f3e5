/*
 * Bridges CastSeekBar events to MediaControls by forwarding progress changes and the start and
 * stop of touch tracking to the matching controls methods, with every argument passed unchanged.
 */
package ui.cast;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import ui.cast.widget.SeekBarCallback;

/**
 * A {@link SeekBarCallback} that forwards to the controls.
 */
final class SeekBarCallbackAdapter extends SeekBarCallback {
    /**
     * Set once in the constructor; all three callbacks forward to this one controls object.
     */
    final MediaControls controls;

    SeekBarCallbackAdapter(MediaControls controls) {
        this.controls = controls;
    }

    @Override
    public final void onProgressChanged(CastSeekBar seekBar, int progress, boolean isByUser) {
        controls.onCastSeekBarProgressChanged(seekBar, progress, isByUser);
    }

    @Override
    public final void onStartTrackingTouch(CastSeekBar seekBar) {
        controls.onCastSeekBarStartTrackingTouch(seekBar);
    }

    @Override
    public final void onStopTrackingTouch(CastSeekBar seekBar) {
        controls.onCastSeekBarStopTrackingTouch(seekBar);
    }
}
