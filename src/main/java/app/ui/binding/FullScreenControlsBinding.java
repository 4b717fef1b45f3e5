/*
 * Binds the player-control views of the fsp_controls_view layout to typed final fields, with the
 * layout's ConstraintLayout as the root. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already-inflated view straight to bind.
 * bind finds every view before the private constructor runs, so a binding that is returned never
 * holds a null view. A layout that lacks any of the views fails inside bind instead of at first
 * use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.ui.playbackcontrols.full.view.FullScreenPlayerQualityView;
import net.bravatec.livephish.ui.view.TimeLeftAwarePlayerControlView;
import net.bravatec.multiband.R;

public final class FullScreenControlsBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TimeLeftAwarePlayerControlView durationControlView;

    @NonNull
    public final FrameLayout fspPlayButtonContainer;

    @NonNull
    public final ImageView fspPlayToggle;

    @NonNull
    public final ProgressBar fspProgressbar;

    @NonNull
    public final FullScreenPlayerQualityView fspQualityView;

    @NonNull
    public final ImageView fspRepeat;

    @NonNull
    public final ImageView fspShuffle;

    @NonNull
    public final ImageView fspSkipNext;

    @NonNull
    public final ImageView fspSkipPrevious;

    /**
     * Called only from bind, after all nine lookups have succeeded, so each field is set once and
     * is non-null.
     */
    private FullScreenControlsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TimeLeftAwarePlayerControlView durationControlView,
            @NonNull FrameLayout fspPlayButtonContainer, @NonNull ImageView fspPlayToggle,
            @NonNull ProgressBar fspProgressbar, @NonNull FullScreenPlayerQualityView fspQualityView,
            @NonNull ImageView fspRepeat, @NonNull ImageView fspShuffle,
            @NonNull ImageView fspSkipNext, @NonNull ImageView fspSkipPrevious) {
        this.root = rootView;
        this.durationControlView = durationControlView;
        this.fspPlayButtonContainer = fspPlayButtonContainer;
        this.fspPlayToggle = fspPlayToggle;
        this.fspProgressbar = fspProgressbar;
        this.fspQualityView = fspQualityView;
        this.fspRepeat = fspRepeat;
        this.fspShuffle = fspShuffle;
        this.fspSkipNext = fspSkipNext;
        this.fspSkipPrevious = fspSkipPrevious;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FullScreenControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullScreenControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the result as the layout's own top view, not
        // parent, which is what bind expects. parent still supplies layout params for that view.
        View root = inflater.inflate(R.layout.fsp_controls_view, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been attached, so a missing child is reported only after
        // parent already holds the root.
        return bind(root);
    }

    @NonNull
    public static FullScreenControlsBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each step stores its id, searches, and leaves the block on the first null, so only the
        // first missing view in this fixed order is reported. findChildViewById searches the
        // children of rootView and their descendants, never rootView itself.
        missingId: {
            id = R.id.duration_control_view;
            TimeLeftAwarePlayerControlView durationControlView = ViewBindings.findChildViewById(rootView, id);
            if (durationControlView == null) {
                break missingId;
            }

            id = R.id.fsp_play_button_container;
            FrameLayout fspPlayButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (fspPlayButtonContainer == null) {
                break missingId;
            }

            id = R.id.fsp_play_toggle;
            ImageView fspPlayToggle = ViewBindings.findChildViewById(rootView, id);
            if (fspPlayToggle == null) {
                break missingId;
            }

            id = R.id.fsp_progressbar;
            ProgressBar fspProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (fspProgressbar == null) {
                break missingId;
            }

            id = R.id.fsp_quality_view;
            FullScreenPlayerQualityView fspQualityView = ViewBindings.findChildViewById(rootView, id);
            if (fspQualityView == null) {
                break missingId;
            }

            id = R.id.fsp_repeat;
            ImageView fspRepeat = ViewBindings.findChildViewById(rootView, id);
            if (fspRepeat == null) {
                break missingId;
            }

            id = R.id.fsp_shuffle;
            ImageView fspShuffle = ViewBindings.findChildViewById(rootView, id);
            if (fspShuffle == null) {
                break missingId;
            }

            id = R.id.fsp_skip_next;
            ImageView fspSkipNext = ViewBindings.findChildViewById(rootView, id);
            if (fspSkipNext == null) {
                break missingId;
            }

            id = R.id.fsp_skip_previous;
            ImageView fspSkipPrevious = ViewBindings.findChildViewById(rootView, id);
            if (fspSkipPrevious == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout. It is
            // reached only when all nine lookups succeeded.
            return new FullScreenControlsBinding((ConstraintLayout) rootView, durationControlView,
                    fspPlayButtonContainer, fspPlayToggle, fspProgressbar, fspQualityView, fspRepeat, fspShuffle, fspSkipNext, fspSkipPrevious);
        }
        // Reached only through a break. getResourceName turns the int id into a package:type/entry
        // name, so a missing play toggle gives "Missing required view with ID:
        // <package>:id/fsp_play_toggle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
