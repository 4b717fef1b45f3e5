/*
 * Gives typed access to the three children of the downloads screen layout: a status view, a
 * navigation bar and a list. inflate creates the tree and passes its root to bind. bind checks
 * each child in turn and throws naming the first one absent, so a returned binding never holds a
 * null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

// Generate a binding class based on downloads_fragment.xml.
public final class DownloadsFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final GeneralScreenStatusView generalStatusView;

    @NonNull
    public final MultilineNavbar navbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind calls this, after confirming each child exists.
     */
    private DownloadsFragmentBinding(@NonNull ConstraintLayout root,
            @NonNull GeneralScreenStatusView generalStatusView, @NonNull MultilineNavbar navbar,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.generalStatusView = generalStatusView;
        this.navbar = navbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false and the view is added afterwards, so passing
        // attachToParent true with a null parent fails at addView.
        final var root = inflater.inflate(R.layout.downloads_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadsFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order; id is reassigned first so the error path below reports
            // whichever child was missing first.
            id = R.id.generalStatusView;
            final var generalStatusView = (GeneralScreenStatusView) ViewBindings.findChildViewById(rootView, id);
            if (generalStatusView == null) {
                break missingId;
            }

            id = R.id.navbar;
            final var navbar = (MultilineNavbar) ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            // The layout ID is recycler_view while the field is recyclerView; a rename on either
            // side must keep this lookup in step.
            id = R.id.recycler_view;
            final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new DownloadsFragmentBinding((ConstraintLayout) rootView, generalStatusView, navbar, recyclerView);
        }
        // getResourceName turns the numeric id into a package:type/name string for the exception
        // message.
        final var resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
