package ui.cast;

import android.view.View;

/**
 * A {@link View.OnClickListener} to handle clicks on the "next" button in the playback controls.
 */
final class NextClickListener implements View.OnClickListener {
    final MediaControls controls;

    NextClickListener(MediaControls controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View view) {
        // Each click is handed to the controls with the clicked view; nothing is kept here.
        controls.onNextClicked(view);
    }
}
