/*
 * Holds typed references to the views of the browse_root_fragment layout: a navbar, a search text
 * view and six search menu items. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when all of them are found, so every
 * public field is non-null afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.views.SearchMenuItemView;
import net.bravatec.livephish.views.SearchTextView;
import net.bravatec.livephish.views.TabsNavbar;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

public final class BrowseRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchMenuItemView artistItem;

  @NonNull
  public final TabsNavbar navbar;

  @NonNull
  public final SearchTextView searchTextView;

  @NonNull
  public final SearchMenuItemView songItem;

  @NonNull
  public final SearchMenuItemView sony360Item;

  @NonNull
  public final SearchMenuItemView sxmItem;

  @NonNull
  public final SearchMenuItemView videoItem;

  @NonNull
  public final SearchMenuItemView yearItem;

  /**
   * Only bind calls this, after every view has been found, and it stores them without further
   * checks.
   */
  private BrowseRootBinding(@NonNull LinearLayout rootView,
      @NonNull SearchMenuItemView artistItem, @NonNull TabsNavbar navbar,
      @NonNull SearchTextView searchTextView, @NonNull SearchMenuItemView songItem,
      @NonNull SearchMenuItemView sony360Item, @NonNull SearchMenuItemView sxmItem,
      @NonNull SearchMenuItemView videoItem, @NonNull SearchMenuItemView yearItem) {
    this.rootView = rootView;
    this.artistItem = artistItem;
    this.navbar = navbar;
    this.searchTextView = searchTextView;
    this.songItem = songItem;
    this.sony360Item = sony360Item;
    this.sxmItem = sxmItem;
    this.videoItem = videoItem;
    this.yearItem = yearItem;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, the top view of the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view, so bind
    // always gets the inflated root itself. The view is attached by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.browse_root_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseRootBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view not found.
    int id;
    // Any failed lookup breaks out of this block, skips the return and reaches the throw below.
    // Lookups search the descendants of rootView, and each cast throws ClassCastException if a
    // view with that id has another type.
    missingId: {
      id = R.id.artistItem;
      SearchMenuItemView artistItem = (SearchMenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (artistItem == null) {
        break missingId;
      }

      id = R.id.navbar;
      TabsNavbar navbar = (TabsNavbar) ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      SearchTextView searchTextView = (SearchTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.songItem;
      SearchMenuItemView songItem = (SearchMenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (songItem == null) {
        break missingId;
      }

      id = R.id.sony360Item;
      SearchMenuItemView sony360Item = (SearchMenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (sony360Item == null) {
        break missingId;
      }

      id = R.id.sxmItem;
      SearchMenuItemView sxmItem = (SearchMenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (sxmItem == null) {
        break missingId;
      }

      id = R.id.videoItem;
      SearchMenuItemView videoItem = (SearchMenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (videoItem == null) {
        break missingId;
      }

      id = R.id.yearItem;
      SearchMenuItemView yearItem = (SearchMenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (yearItem == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, and the root must be a LinearLayout.
      return new BrowseRootBinding((LinearLayout) rootView, artistItem, navbar, searchTextView,
          songItem, sony360Item, sxmItem, videoItem, yearItem);
    }
    // For example, if artistItem and navbar are found but searchTextView is not, id is
    // R.id.searchTextView here and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
