/*
 * Holds typed references to the views of the base_list_fragment layout: a status view, a navbar, a
 * recycler view, a progress bar and a swipe-refresh layout, all under a ConstraintLayout root.
 * Callers can inflate the layout with either inflate method, both of which end in bind, or pass an
 * already inflated view straight to bind. bind looks up each child by id in a fixed order and
 * builds the binding only after all five are found; otherwise it throws, so every public field is
 * non-null once an instance exists. The fields are final and are set once, in the private
 * constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class BaseListFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final GeneralScreenStatusView generalStatus;

    @NonNull
    public final MultilineNavbar navbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from the view whose id is rvProgressBar, not progressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private BaseListFragmentBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull GeneralScreenStatusView generalStatus,
                                    @NonNull MultilineNavbar navbar,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull ProgressBar rvProgressBar,
                                    @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.root = rootView;
        this.generalStatus = generalStatus;
        this.navbar = navbar;
        this.recyclerView = recyclerView;
        this.progressBar = rvProgressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BaseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent, when given, is used only to build matching layout params. Attaching is left
        // to the next step so that bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.base_list_fragment, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseListFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            id = R.id.generalStatusView;
            GeneralScreenStatusView generalStatus = (GeneralScreenStatusView) ViewBindings.findChildViewById(rootView, id);
            if (generalStatus == null) {
                break missingId;
            }

            id = R.id.navbar;
            MultilineNavbar navbar = (MultilineNavbar) ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rvProgressBar;
            ProgressBar rvProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (rvProgressBar == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new BaseListFragmentBinding((ConstraintLayout) rootView, generalStatus, navbar,
                    recyclerView, rvProgressBar, swipeRefreshLayout);
        }
        // Turns the id left by the break into its full resource name, for example
        // package:id/navbar when generalStatusView was found but navbar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
