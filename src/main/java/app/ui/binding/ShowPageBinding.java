/*
 * Binds the show page screen, whose root is a SwipeRefreshLayout. Below that root, bind finds an
 * app bar, a status view, a RecyclerView, a CoordinatorLayout and an included show header,
 * breaking out on the first one absent and throwing with its resource name. The included header is
 * wrapped by ShowPageHeaderBinding, so its views are reached through showHeaderLayout.
 * swipeRefreshLayout is the root itself rather than a found child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.multiband.R;

public final class ShowPageBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final GeneralScreenStatusView generalStatusView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ShowPageHeaderBinding showHeaderLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ShowPageBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull GeneralScreenStatusView generalStatusView, @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootLayout, @NonNull ShowPageHeaderBinding showHeaderLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.generalStatusView = generalStatusView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.showHeaderLayout = showHeaderLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.show_page_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.generalStatusView;
            GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
            if (generalStatusView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            // Found among the root's children, so this CoordinatorLayout is a different view from
            // getRoot(), which returns the SwipeRefreshLayout.
            CoordinatorLayout root_layout = ViewBindings.findChildViewById(rootView, id);
            if (root_layout == null) {
                break missingId;
            }

            id = R.id.showHeaderLayout;
            // Fetched as a plain View because it is the root of an included layout;
            // ShowPageHeaderBinding.bind receives it next.
            View showHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (showHeaderLayout == null) {
                break missingId;
            }
            ShowPageHeaderBinding binding_showHeaderLayout = ShowPageHeaderBinding.bind(showHeaderLayout);

            // The root is cast here rather than looked up, so swipeRefreshLayout and getRoot()
            // return the same object. A root of another type fails with ClassCastException.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new ShowPageBinding((SwipeRefreshLayout) rootView, appBarLayout, generalStatusView, recyclerView, root_layout, binding_showHeaderLayout, swipeRefreshLayout);
        }
        // Suppose the app bar and status view exist but the RecyclerView does not. Then id still
        // equals R.id.recyclerView when the block is left, and that entry is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
