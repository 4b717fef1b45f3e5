/*
 * Wraps the already-purchased label row layout, whose FrameLayout root is the only view exposed;
 * inflate creates it and bind checks and casts the root without looking up any children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;

// Generate a binding class based on show_page_already_purchased_label_row_section.xml.
public final class ShowPageAlreadyPurchasedLabelRowBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    /**
     * Called only from bind, after the null check.
     */
    private ShowPageAlreadyPurchasedLabelRowBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShowPageAlreadyPurchasedLabelRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowPageAlreadyPurchasedLabelRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the root is added to parent only when attachToParent is true, which
        // then requires a non-null parent.
        final var root = inflater.inflate(R.layout.show_page_already_purchased_label_row_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowPageAlreadyPurchasedLabelRowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root passed in is not a FrameLayout.
        return new ShowPageAlreadyPurchasedLabelRowBinding((FrameLayout) rootView);
    }
}
