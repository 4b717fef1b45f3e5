/*
 * Binds a layout whose root is itself a TextView, so there are no children to look up. bind only
 * checks the view for null and casts it. inflate builds the layout and hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

/**
 * View binding for the search_list_header_item layout.
 */
public final class SearchListHeaderItemBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private SearchListHeaderItemBinding(
            @NonNull TextView textView
    ) {
        root = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SearchListHeaderItemBinding bind(@NonNull View view) {

        // Checked explicitly despite the annotation. The message is "rootView" rather than a
        // resource name, because there is no ID to report.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new SearchListHeaderItemBinding(
                (TextView) view
        );
    }

    @NonNull
    public static SearchListHeaderItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchListHeaderItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to build the root's LayoutParams. Attaching is left to the check
        // below.
        View view = layoutInflater.inflate(R.layout.search_list_header_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
