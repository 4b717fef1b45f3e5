/*
 * Binds the item_view_plans layout: a LinearLayout root with a description text and a button.
 * inflate builds the view tree and passes it to bind, which resolves both children by ID. It then
 * constructs the binding, or throws naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

/**
 * A view binding for the layout {@code res/layout/item_view_plans.xml}.
 */
public final class ItemViewPlansBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final TextView descriptionText;

  @NonNull public final DefaultButton viewPlansButton;

  /**
   * The constructor takes the button before the description, the reverse of the field order, and
   * bind passes them in that same order.
   */
  private ItemViewPlansBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton buttonViewPlans, @NonNull TextView textDescription) {
    this.root = rootView;
    this.viewPlansButton = buttonViewPlans;
    this.descriptionText = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewPlansBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPlansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, so when both views are missing the error reports
      // button_view_plans.
      id = R.id.button_view_plans;
      DefaultButton viewPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPlansButton == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ItemViewPlansBinding((LinearLayout) rootView, viewPlansButton, descriptionText);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
