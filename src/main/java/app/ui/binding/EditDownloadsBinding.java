/*
 * Binds the edit downloads screen: a LinearLayout root containing a remove button typed as an
 * AppCompatTextView, a MultilineNavbar and a RecyclerView. inflate and bind form one path. The
 * layout is inflated and optionally added to a parent, then the three children are resolved in
 * order. The first one not found is named in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class EditDownloadsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a text view, so click handling and label changes go through the TextView API.
     */
    @NonNull
    public final AppCompatTextView buttonRemove;

    @NonNull
    public final MultilineNavbar navbar;

    @NonNull
    public final RecyclerView recyclerView;

    private EditDownloadsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView buttonRemove, @NonNull MultilineNavbar navbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.buttonRemove = buttonRemove;
        this.navbar = navbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditDownloadsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false because inflating with attach true would return the parent.
        // The manual addView keeps the returned root intact for bind.
        View root = inflater.inflate(R.layout.edit_downloads_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditDownloadsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the root holds no remove button, bind fails at once on this id even when the
            // navbar and list are present.
            id = R.id.button_remove;
            AppCompatTextView button_remove = ViewBindings.findChildViewById(rootView, id);
            if (button_remove == null) {
                break missingId;
            }

            id = R.id.navbar;
            MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and the root cast demands a
            // LinearLayout.
            return new EditDownloadsBinding((LinearLayout) rootView, button_remove, navbar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
