/*
 * Wraps the views of the artist page live stream layout so callers reach its button, text and
 * image children through typed fields instead of repeated ID lookups. Either inflate overload
 * creates the layout and hands the new root to bind. bind finds all eight children and fails fast
 * on the first absent one, and only then calls the private constructor. The resulting object holds
 * plain final references and does no further work, so its fields stay valid only as long as that
 * inflated view tree is in use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

// Generate a binding class based on artist_page_live_stream_view.xml.
public final class ArtistPageLiveStreamViewBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button btnLiveAction;

    @NonNull
    public final TextView liveCountdown;

    @NonNull
    public final ImageView liveIcon;

    @NonNull
    public final TextView liveLabel;

    @NonNull
    public final TextView liveSubtitle;

    @NonNull
    public final TextView liveTitle;

    @NonNull
    public final ImageView loadingIndicator;

    @NonNull
    public final ImageView playIndicator;

    /**
     * Private so every instance comes from bind, which has already checked that none of the
     * arguments is null.
     */
    private ArtistPageLiveStreamViewBinding(@NonNull ConstraintLayout root,
            @NonNull Button btnLiveAction, @NonNull TextView liveCountdown,
            @NonNull ImageView liveIcon, @NonNull TextView liveLabel,
            @NonNull TextView liveSubtitle, @NonNull TextView liveTitle,
            @NonNull ImageView loadingIndicator, @NonNull ImageView playIndicator) {
        this.root = root;
        this.btnLiveAction = btnLiveAction;
        this.liveCountdown = liveCountdown;
        this.liveIcon = liveIcon;
        this.liveLabel = liveLabel;
        this.liveSubtitle = liveSubtitle;
        this.liveTitle = liveTitle;
        this.loadingIndicator = loadingIndicator;
        this.playIndicator = playIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ArtistPageLiveStreamViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any container and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtistPageLiveStreamViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root itself
        // and the parent only supplies layout params. Attaching is then done by hand, which
        // requires a non-null parent whenever attachToParent is true.
        final var root = inflater.inflate(R.layout.artist_page_live_stream_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtistPageLiveStreamViewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break out of the labelled block, it names the
        // first child that was not found.
        int id;
        missingId: {
            id = R.id.btnLiveAction;
            final var btnLiveAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLiveAction == null) {
                break missingId;
            }

            id = R.id.liveCountdown;
            final var liveCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveCountdown == null) {
                break missingId;
            }

            id = R.id.liveIcon;
            final var liveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (liveIcon == null) {
                break missingId;
            }

            id = R.id.liveLabel;
            final var liveLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveLabel == null) {
                break missingId;
            }

            id = R.id.liveSubtitle;
            final var liveSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveSubtitle == null) {
                break missingId;
            }

            id = R.id.liveTitle;
            final var liveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveTitle == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            final var loadingIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.playIndicator;
            final var playIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playIndicator == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ArtistPageLiveStreamViewBinding((ConstraintLayout) rootView, btnLiveAction, liveCountdown, liveIcon, liveLabel, liveSubtitle, liveTitle, loadingIndicator, playIndicator);
        }
        // Example: if btnLiveAction is found but liveCountdown is not, id still holds
        // R.id.liveCountdown and the message ends with the resource name in
        // package:id/liveCountdown form.
        final var resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
