/*
 * Binds the views of the whats_new_fragment layout (a pager, its dots container, title,
 * description, action and close controls) under a ConstraintLayout root. Both inflate overloads
 * inflate detached, optionally add the root to parent, and pass it to bind. bind finds every child
 * in a fixed order and creates the binding through the private constructor only when all are
 * present. Otherwise it throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class WhatsNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final DefaultButton actionButton;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout dotsContainer;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView title;

    private WhatsNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull DefaultButton actionButton, @NonNull ImageView close,
            @NonNull TextView description, @NonNull LinearLayout dotsContainer,
            @NonNull ViewPager2 pager, @NonNull TextView title) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.close = close;
        this.description = description;
        this.dotsContainer = dotsContainer;
        this.pager = pager;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhatsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own ConstraintLayout rather than parent.
        View root = inflater.inflate(R.layout.whats_new_fragment, parent, false);
        // A null parent together with attachToParent true throws a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhatsNewBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each id is stored before its search, and the first null result leaves the block.
        // findChildViewById searches below rootView and never matches rootView itself.
        missingId: {
            id = R.id.actionButton;
            DefaultButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.dotsContainer;
            LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
            if (dotsContainer == null) {
                break missingId;
            }

            id = R.id.pager;
            // A view with this id but not a ViewPager2 throws ClassCastException on assignment
            // rather than being reported as missing.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // This id comes from a different R class than the other lookups. Whichever view in the
            // inflated tree carries that same int id is the one bound as title.
            id = com.appsflyer.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // ClassCastException if the root is not a ConstraintLayout. This is reached only after
            // all six lookups succeed.
            return new WhatsNewBinding((ConstraintLayout) rootView, actionButton, close,
                    description, dotsContainer, pager, title);
        }
        // For example, a missing pager gives "Missing required view with ID: <package>:id/pager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
