/*
 * Binds the layout whose root is a LinearLayout containing an action button, a navbar and a title
 * TextView. bind resolves the three children by ID in a fixed order. It throws a
 * NullPointerException naming the first absent ID, and only then casts the root and calls the
 * private constructor. Both inflate overloads funnel into bind, so they apply the same checks as a
 * direct bind call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

/**
 * View binding for the playback_fragment layout.
 */
public final class PlaybackFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final DefaultButton actionButton;

    @NonNull
    public final MultilineNavbar navbar;

    @NonNull
    public final TextView title;

    /**
     * Each argument has a distinct type, so a mismatch between this list and the call in bind
     * fails to compile.
     */
    private PlaybackFragmentBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull DefaultButton defaultButton,
            @NonNull MultilineNavbar multilineNavbar,
            @NonNull TextView textView
    ) {
        root = linearLayout;
        actionButton = defaultButton;
        navbar = multilineNavbar;
        title = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlaybackFragmentBinding bind(@NonNull View view) {


        // The ID is btnAction and the field is actionButton. A view with that ID that is not a
        // DefaultButton fails this assignment with ClassCastException.
        final int id_actionButton = R.id.btnAction;
        DefaultButton _actionButton = ViewBindings.findChildViewById(view, id_actionButton);
        if (_actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_actionButton));
        }

        final int id_navbar = R.id.navbar;
        MultilineNavbar _navbar = ViewBindings.findChildViewById(view, id_navbar);
        if (_navbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_navbar));
        }

        // The ID is tvTitle and the field is title.
        final int id_title = R.id.tvTitle;
        TextView _title = ViewBindings.findChildViewById(view, id_title);
        if (_title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_title));
        }

        // The root is cast to LinearLayout only after all three lookups pass.
        return new PlaybackFragmentBinding(
                (LinearLayout) view
                ,
                _actionButton,
                _navbar,
                _title

        );
    }

    @NonNull
    public static PlaybackFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it.
     */
    @NonNull
    public static PlaybackFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.playback_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
