/*
 * Binds one search menu row: a ConstraintLayout root holding an icon and a title. inflate creates
 * the row from its layout resource and then calls bind. bind finds the icon and then the title by
 * id, and throws if either is missing. The row's views are reached through the two public fields
 * and getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.bravatec.multiband.R;

/**
 * ViewBinding for LayoutSearchMenuItem
 */
public final class LayoutSearchMenuItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Icon of the row, found under the id search_menu_icon.
     */
    @NonNull
    public final ImageView searchMenuIcon;

    /**
     * Title text of the row, found under the id search_menu_title.
     */
    @NonNull
    public final TextView searchMenuTitle;

    private LayoutSearchMenuItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView searchMenuIcon,
        @NonNull TextView searchMenuTitle
    ) {
        this.rootView = rootView;
        this.searchMenuIcon = searchMenuIcon;
        this.searchMenuTitle = searchMenuTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchMenuItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // When the row is created for a list, callers pass the list as parent with false, so the
        // row gets matching layout params without being added.
        View root = inflater.inflate(R.layout.layout_search_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup returned null; id then names that view for
        // the message after the block.
        missingId:
        {
            // The icon is looked up first, so if both views are missing, the error names the icon.
            id = R.id.search_menu_icon;
            ImageView searchMenuIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchMenuIcon == null) {
                break missingId;
            }

            id = R.id.search_menu_title;
            TextView searchMenuTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchMenuTitle == null) {
                break missingId;
            }

            // The cast requires the row root to be a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new LayoutSearchMenuItemBinding((ConstraintLayout) rootView, searchMenuIcon, searchMenuTitle);
        }
        // The message carries the full resource name of the missing id, for example
        // package:id/search_menu_title when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
