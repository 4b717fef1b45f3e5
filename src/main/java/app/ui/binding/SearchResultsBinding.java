/*
 * Binds the views of the search_results_containers_fragment layout (a search text field, a list
 * with sticky headers, and empty, status and loading views) under a FrameLayout root. Both inflate
 * overloads inflate detached, optionally add the root to parent, and hand it to bind. bind fills
 * every field before the private constructor runs, and a missing child ends in an exception that
 * names its id. content is not looked up by id: it is the root itself, so getRoot() and content
 * return the same FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.NoResultsView;
import net.bravatec.livephish.views.SearchTextView;
import net.bravatec.multiband.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class SearchResultsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final NoResultsView emptyView;

    @NonNull
    public final GeneralScreenStatusView generalStatusView;

    @NonNull
    public final StickyListHeadersListView listView;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final SearchTextView searchTextView;

    private SearchResultsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
            @NonNull NoResultsView emptyView, @NonNull GeneralScreenStatusView generalStatusView,
            @NonNull StickyListHeadersListView listView, @NonNull ProgressBar loadingSpinner,
            @NonNull SearchTextView searchTextView) {
        this.root = rootView;
        this.content = content;
        this.emptyView = emptyView;
        this.generalStatusView = generalStatusView;
        this.listView = listView;
        this.loadingSpinner = loadingSpinner;
        this.searchTextView = searchTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent-derived layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own FrameLayout, which bind
        // casts and also stores as content.
        View root = inflater.inflate(R.layout.search_results_containers_fragment, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException even when every child exists.
            FrameLayout content = (FrameLayout) rootView;

            // The lookups are checked in this order, and the first null one exits the block.
            // findChildViewById searches below rootView and does not match rootView itself.
            id = R.id.empty_view;
            NoResultsView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.generalStatusView;
            GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
            if (generalStatusView == null) {
                break missingId;
            }

            id = R.id.list_view;
            StickyListHeadersListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.searchTextView;
            SearchTextView searchTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchTextView == null) {
                break missingId;
            }

            // The same view is passed twice, once as the root and once as content.
            return new SearchResultsBinding((FrameLayout) rootView, content, emptyView,
                    generalStatusView, listView, loadingSpinner, searchTextView);
        }
        // Only a break reaches here. For example, a missing empty_view gives "Missing required
        // view with ID: <package>:id/empty_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
