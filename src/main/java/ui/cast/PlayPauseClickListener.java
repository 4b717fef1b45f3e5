package ui.cast;

import android.view.View;

/**
 * A {@link View.OnClickListener} to handle clicks on the "play/pause" button in the playback
 * controls.
 */
final class PlayPauseClickListener implements View.OnClickListener {
    final MediaControls controls;

    PlayPauseClickListener(MediaControls controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View view) {
        // Each click is handed to the controls with the clicked view; nothing is kept here.
        controls.onPlayPauseClicked(view);
    }
}
