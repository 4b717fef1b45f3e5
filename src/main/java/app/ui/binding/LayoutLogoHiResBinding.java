/*
 * Binds a small layout whose root is a ConstraintLayout with one required child, centerView. bind
 * finds that child under the given root, throws if it is absent, and casts the root. inflate
 * creates the layout and passes its root to bind. Sony360LearnMoreFragmentBinding.bind also calls
 * this bind to wrap an included copy of this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

/**
 * View binding for the layout_logo_hi_res layout.
 */
public final class LayoutLogoHiResBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View centerView;

    private LayoutLogoHiResBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull View view
    ) {
        root = constraintLayout;
        centerView = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutLogoHiResBinding bind(@NonNull View view) {


        final int id_centerView = R.id.centerView;
        // Only descendants are searched. A root that itself carries the centerView ID does not
        // satisfy this lookup.
        View _centerView = ViewBindings.findChildViewById(view, id_centerView);
        if (_centerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_centerView));
        }

        // Any root other than a ConstraintLayout throws ClassCastException here, including when
        // this binding is used for an included layout.
        return new LayoutLogoHiResBinding(
                (ConstraintLayout) view
                ,
                _centerView

        );
    }

    @NonNull
    public static LayoutLogoHiResBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutLogoHiResBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.layout_logo_hi_res, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
