package ui.cast;

import android.view.View;

/**
 * A {@link View.OnClickListener} to handle clicks on the "skipForward" button in the playback
 * controls.
 */
final class SkipForwardClickListener implements View.OnClickListener {
    final MediaControls controls;
    final long position;

    SkipForwardClickListener(MediaControls controls, long position) {
        this.controls = controls;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position fixed at construction is passed unchanged on every click, with the clicked
        // view.
        controls.onSkipForwardClicked(view, position);
    }
}
