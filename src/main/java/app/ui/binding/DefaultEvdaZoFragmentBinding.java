/*
 * Binds the views of the default_browse_by_artist_fragment layout, whose root is a FrameLayout, to
 * typed fields. inflate builds the layout and hands its root to bind; bind resolves the required
 * children in order and throws, naming the first missing id. The content field is the root itself
 * rather than a child. noResultsFoundView is not a plain view but a nested
 * SearchNoMatchesScreenBinding built from the view found under that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.reddit.indicatorfastscroll.FastScrollerView;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.livephish.views.SearchTextView;
import net.bravatec.multiband.R;

public final class DefaultEvdaZoFragmentBinding implements ViewBinding {
  /**
   * Same object as content; kept as its own field so getRoot can return it.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FastScrollerView fastScroller;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final MultilineNavbar navbar;

  /**
   * Nested binding, so the no-results screen's own views are reached through it rather than
   * directly.
   */
  @NonNull
  public final SearchNoMatchesScreenBinding noResultsFoundView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchTextView searchTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private DefaultEvdaZoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull FastScrollerView fastScroller,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull MultilineNavbar navbar,
      @NonNull SearchNoMatchesScreenBinding noResultsFoundView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SearchTextView searchTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = rootView;
    this.content = content;
    this.fastScroller = fastScroller;
    this.generalStatusView = generalStatusView;
    this.navbar = navbar;
    this.noResultsFoundView = noResultsFoundView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchTextView = searchTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DefaultEvdaZoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultEvdaZoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view. Attaching, when asked for,
    // happens in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.default_browse_by_artist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultEvdaZoFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can name it.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException ahead of any missing-view check.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.fastScroller;
      FastScrollerView fastScroller = (FastScrollerView) ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = (GeneralScreenStatusView) ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = (MultilineNavbar) ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.noResultsFoundView;
      // Looked up as a plain View with no cast, since it is handed whole to its own binding below.
      View noResultsFoundView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundView == null) {
        break missingId;
      }
      // The included view's own child checks are delegated to SearchNoMatchesScreenBinding.bind,
      // and they run before the remaining lookups here.
      SearchNoMatchesScreenBinding binding_noResultsFoundView = SearchNoMatchesScreenBinding.bind(noResultsFoundView);

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      SearchTextView searchTextView = (SearchTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root and content arguments are the same FrameLayout.
      return new DefaultEvdaZoFragmentBinding((FrameLayout) rootView, content, fastScroller,
          generalStatusView, navbar, binding_noResultsFoundView, progressBar, recyclerView,
          searchTextView, swipeRefreshLayout);
    }
    // Runs only after a break. For example, if searchTextView is absent, id is R.id.searchTextView
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
