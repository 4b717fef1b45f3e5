package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Helpers for looking up views inside a view hierarchy.
 */
public class ViewFinder {

  private ViewFinder() {
  }

  /**
   * Searches the direct children of {@code parent} in order and returns the first view with the
   * given {@code id} found in one of their subtrees.
   *
   * @param parent The root view to search from
   * @param id The {@code id} of the view to return
   * @return The matching view, or {@code null} if {@code parent} is not a {@link ViewGroup} or
   *     none of its children contains such a view
   */
  @Nullable
  public static <T extends View> T findChildViewById(
      View parent, @IdRes int id) {
    // Only a ViewGroup has children to search, so any other view yields null, even if the view
    // itself carries the id.
    if (!(parent instanceof ViewGroup)) {
      return null;
    }

    ViewGroup viewGroup = (ViewGroup) parent;
    int childrenCount = viewGroup.getChildCount();

    View child;
    T view;
    // The parent itself is never matched. Children are tried in index order, and the first subtree
    // holding the id wins.
    for (int i = 0; i < childrenCount; i++) {
      child = viewGroup.getChildAt(i);
      view = child.findViewById(id);
      if (view != null) {
        return view;
      }
    }

    return null;
  }
}
