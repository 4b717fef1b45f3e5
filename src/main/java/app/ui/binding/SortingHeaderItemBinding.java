/*
 * Binds a sorting header row, a ConstraintLayout with a title text view and a separate view used
 * to mark the selected state. bind looks up the title and then the marker view. If either is
 * absent, it throws with that id's resource name. inflate and inflateAndAttach inflate the layout
 * without attaching it and pass the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.bravatec.multiband.R;

/**
 * View binding for {@link R.layout#sorting_header_item} root layout.
 */
public final class SortingHeaderItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  /**
   * Kept as a plain View since only generic View operations such as visibility are available on it
   * through this field.
   */
  @NonNull
  public final View viewSelected;

  private SortingHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTitle, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SortingHeaderItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach; a non-null parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.sorting_header_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingHeaderItemBinding bind(@NonNull View rootView) {
    // id carries the last attempted id out of the block so the exception can name it.
    int id;
    missingId: {
      id = R.id.itemTitle;
      TextView itemTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // No cast is applied because the field is a plain View, so any view type with this id is
      // accepted.
      id = R.id.viewSelected;
      View viewSelected = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new SortingHeaderItemBinding((ConstraintLayout) rootView, itemTitle, viewSelected);
    }
    // Reached only through a break; if itemTitle was found but viewSelected was not, id holds the
    // viewSelected id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
