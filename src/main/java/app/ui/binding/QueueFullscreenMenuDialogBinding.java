/*
 * Binds the fullscreen queue menu dialog layout, whose FrameLayout root holds a blur view, a
 * content layout, a track image, and title, artist and venue/date text. inflate creates the tree
 * and passes the root to bind. bind finds each of the six children in field order and throws on
 * the first missing one. The binding does no drawing or updating itself; callers set content
 * through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;

import net.bravatec.multiband.R;

// Generate a binding class based on queue_fullscreen_menu_dialog.xml.
public final class QueueFullscreenMenuDialogBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView artist;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The cast in bind requires the layout to declare this blur view class or a subclass of it for
     * this ID.
     */
    @NonNull
    public final RealtimeBlurView realtimeBlurView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView trackImage;

    @NonNull
    public final TextView venueDate;

    /**
     * Private; instances come only from bind once all six lookups have succeeded.
     */
    private QueueFullscreenMenuDialogBinding(@NonNull FrameLayout root, @NonNull TextView artist,
            @NonNull ConstraintLayout contentLayout, @NonNull RealtimeBlurView realtimeBlurView,
            @NonNull TextView title, @NonNull ImageView trackImage, @NonNull TextView venueDate) {
        this.root = root;
        this.artist = artist;
        this.contentLayout = contentLayout;
        this.realtimeBlurView = realtimeBlurView;
        this.title = title;
        this.trackImage = trackImage;
        this.venueDate = venueDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static QueueFullscreenMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QueueFullscreenMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the FrameLayout root is returned; attaching is left to
        // addView, which needs a non-null parent.
        final var root = inflater.inflate(R.layout.queue_fullscreen_menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QueueFullscreenMenuDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.artist;
            final var artist = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (artist == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            final var contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.realtimeBlurView;
            final var realtimeBlurView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
            if (realtimeBlurView == null) {
                break missingId;
            }

            // This ID is read from a different R class than the other lookups, so it only finds
            // the view if that constant equals the ID the layout assigns to the title text.
            id = com.appsflyer.R.id.title;
            final var title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trackImage;
            final var trackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (trackImage == null) {
                break missingId;
            }

            id = R.id.venueDate;
            final var venueDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (venueDate == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if the layout root has
            // another type.
            return new QueueFullscreenMenuDialogBinding((FrameLayout) rootView, artist, contentLayout, realtimeBlurView, title, trackImage, venueDate);
        }
        // Example: if artist and contentLayout are found but realtimeBlurView is not, the
        // exception names realtimeBlurView and the later three are never looked up.
        final var resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
