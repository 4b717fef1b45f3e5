/*
 * Holds typed references to the views of the multiline_navbar layout: a LinearLayout root with
 * four ImageView buttons, a DefaultButton and two TextView titles. Both inflate overloads build
 * the hierarchy and then call bind, and a caller can also call bind on a view it already has. bind
 * looks up each child by id in a fixed order. It either builds the binding with every view present
 * or throws, naming the first id it could not find, so a constructed instance never holds a null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class MultilineNavbarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonMenu;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final ImageView buttonSort;

  @NonNull
  public final DefaultButton buttonText;

  @NonNull
  public final TextView primaryTitle;

  @NonNull
  public final TextView secondaryTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling here.
   */
  private MultilineNavbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonMenu, @NonNull ImageView buttonShare, @NonNull ImageView buttonSort,
      @NonNull DefaultButton buttonText, @NonNull TextView primaryTitle,
      @NonNull TextView secondaryTitle) {
    this.root = rootView;
    this.buttonBack = buttonBack;
    this.buttonMenu = buttonMenu;
    this.buttonShare = buttonShare;
    this.buttonSort = buttonSort;
    this.buttonText = buttonText;
    this.primaryTitle = primaryTitle;
    this.secondaryTitle = secondaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultilineNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params generated for a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultilineNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to the
    // parent's type without adding the view. The next lines do the attaching, and when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.multiline_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultilineNavbarBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    // Labeled block where each failed lookup breaks out with id still holding the id just tried.
    // For example, if buttonBack and buttonMenu are found but buttonShare is not, id is
    // R.id.buttonShare when control leaves, and buttonSort onward are never searched.
    missingId: {
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonMenu;
      ImageView buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonSort;
      ImageView buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.buttonText;
      DefaultButton buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.primaryTitle;
      TextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryTitle == null) {
        break missingId;
      }

      id = R.id.secondaryTitle;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast requires the layout's root
      // element to be a LinearLayout, and any other root type throws ClassCastException here.
      return new MultilineNavbarBinding((LinearLayout) rootView, buttonBack, buttonMenu,
          buttonShare, buttonSort, buttonText, primaryTitle, secondaryTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
