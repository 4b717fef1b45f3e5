/*
 * Binds a button row layout that is inflated straight into an existing parent rather than into a
 * root of its own. inflateInto adds the layout's views to the parent and then binds against that
 * parent. As a result, getRoot returns the caller's container and the four children are found
 * beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

// Generate a binding class based on show_page_buttons_layout.xml.
public final class ShowPageButtonsLayoutBinding implements ViewBinding {

    /**
     * Plain View because it is whatever parent the layout was inflated into, not a view created by
     * this layout.
     */
    @NonNull
    private final View root;

    @NonNull
    public final DefaultButton playButton;

    @NonNull
    public final ConstraintLayout rootContent;

    @NonNull
    public final View space;

    @NonNull
    public final DefaultButton watchVideoButton;

    private ShowPageButtonsLayoutBinding(@NonNull View root, @NonNull DefaultButton playButton,
            @NonNull ConstraintLayout rootContent, @NonNull View space,
            @NonNull DefaultButton watchVideoButton) {
        this.root = root;
        this.playButton = playButton;
        this.rootContent = rootContent;
        this.space = space;
        this.watchVideoButton = watchVideoButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShowPageButtonsLayoutBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail here with the name parent, before any
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the layout's views to parent immediately; calling this
        // twice on the same parent adds a second set of views with the same IDs.
        inflater.inflate(R.layout.show_page_buttons_layout, parent);
        // Binds against parent itself, so the parent becomes the root and lookups search
        // everything under it, including any views it held before.
        return bind(parent);
    }

    @NonNull
    public static ShowPageButtonsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.playButton;
            final var playButton = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.rootContent;
            final var rootContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootContent == null) {
                break missingId;
            }

            id = R.id.space;
            final var space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.watchVideoButton;
            final var watchVideoButton = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (watchVideoButton == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View is accepted as root here, unlike the other
            // bindings, whose root must be a specific layout type.
            return new ShowPageButtonsLayoutBinding(rootView, playButton, rootContent, space, watchVideoButton);
        }
        final var resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
