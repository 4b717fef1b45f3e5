/*
 * Binds the queue screen layout: a history menu view, a list and two image views for repeat and
 * shuffle. inflate creates the tree and hands the root to bind. bind resolves all four children in
 * order and throws on the first one not found, so every public field is non-null once an instance
 * exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

// Generate a binding class based on queue_fragment.xml.
public final class QueueFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as plain View, so callers needing a specific subclass must cast it themselves.
     */
    @NonNull
    public final View historyMenu;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ImageView repeat;

    @NonNull
    public final ImageView shuffle;

    private QueueFragmentBinding(@NonNull ConstraintLayout root, @NonNull View historyMenu,
            @NonNull RecyclerView recycler, @NonNull ImageView repeat, @NonNull ImageView shuffle) {
        this.root = root;
        this.historyMenu = historyMenu;
        this.recycler = recycler;
        this.repeat = repeat;
        this.shuffle = shuffle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static QueueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent; layout params that depend on a container are not
        // resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QueueFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at inflate time; attachment is done by addView
        // and needs a non-null parent.
        final var root = inflater.inflate(R.layout.queue_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QueueFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.historyMenu;
            // No cast here, matching the View type of the field; the lookup can still fail and
            // break out.
            final var historyMenu = ViewBindings.findChildViewById(rootView, id);
            if (historyMenu == null) {
                break missingId;
            }

            id = R.id.recycler;
            final var recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.repeat;
            final var repeat = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (repeat == null) {
                break missingId;
            }

            id = R.id.shuffle;
            final var shuffle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shuffle == null) {
                break missingId;
            }

            return new QueueFragmentBinding((ConstraintLayout) rootView, historyMenu, recycler, repeat, shuffle);
        }
        // Reached only via a break; id then holds the first missing child's ID. For example, it is
        // R.id.repeat when historyMenu and recycler were found but repeat was not.
        final var resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
