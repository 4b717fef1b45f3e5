/*
 * Binds the exclusive_offers_fragment layout to typed references for its navbar, progress bar and
 * recycler view, with a ConstraintLayout root. Both inflate methods inflate that layout and hand
 * the root to bind. bind looks up the three children by id in order and either builds the binding
 * or throws for the first one it cannot find, so an instance never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class BriteNexFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MultilineNavbar navbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private BriteNexFragmentBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull MultilineNavbar navbar,
                                           @NonNull ProgressBar progressBar,
                                           @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.navbar = navbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BriteNexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BriteNexFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing parent with false lets the inflater size the root for that parent without adding
        // it. The add happens below, and only on request.
        View root = inflater.inflate(R.layout.exclusive_offers_fragment, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BriteNexFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            id = R.id.navbar;
            MultilineNavbar navbar = (MultilineNavbar) ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root must be a ConstraintLayout
            // for the cast to pass.
            return new BriteNexFragmentBinding((ConstraintLayout) rootView, navbar,
                    progressBar, recyclerView);
        }
        // Example: with navbar found but progressBar absent, id still holds R.id.progressBar, and
        // the message ends in its resource name, such as package:id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
