/*
 * Wraps a layout whose root is itself a single TextView. Both inflate overloads create the view
 * and pass it to bind, which rejects null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;

public final class BrowseHeaderRowSectionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private BrowseHeaderRowSectionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowseHeaderRowSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowseHeaderRowSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout parameters. Attaching is
        // left to addView below, which throws NullPointerException when attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.browse_header_row_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowseHeaderRowSectionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        return new BrowseHeaderRowSectionBinding((TextView) rootView);
    }
}
