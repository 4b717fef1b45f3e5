/*
 * Binds the item_navigation_tile layout, a LinearLayout root with an icon image and a title text.
 * inflate builds the view and passes it to bind. bind finds both children by ID under the root and
 * builds the binding, or throws a NullPointerException naming the ID that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

/**
 * A view binding for the layout {@code res/layout/item_navigation_tile.xml}.
 */
public final class ItemNavigationTileBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final AppCompatImageView imageIcon;
  @NonNull public final AppCompatTextView textTitle;

  private ItemNavigationTileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView textTitle) {
    this.root = rootView;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNavigationTileBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters here. Adding the view is a separate
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_navigation_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if image_icon is absent,
      // text_title is never checked and the error names image_icon.
      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemNavigationTileBinding((LinearLayout) rootView, imageIcon, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
