/*
 * Binds a button layout built from a LinearLayout root with start and end images, a text label, an
 * inner stroked container and an underline view. bind looks up the five children in a fixed order
 * and stops at the first one that is absent, then builds the holder only when all were found.
 * inflate and inflateAndAttach both inflate the layout without attaching it and then hand the root
 * to bind. The result is that code using the button touches typed fields instead of repeated
 * findViewById calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.bravatec.multiband.R;

/**
 * View binding for {@link R.layout#default_button} root layout.
 */
public final class DefaultButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEndImageView;

  @NonNull
  public final ImageView btnStartImageView;

  @NonNull
  public final TextView btnTextView;

  @NonNull
  public final LinearLayout btnTextWithStrokeView;

  /**
   * Kept as a plain View because no narrower type is required for it, so no cast is applied at
   * lookup.
   */
  @NonNull
  public final View underline;

  private DefaultButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEndImageView,
      @NonNull ImageView btnStartImageView, @NonNull TextView btnTextView,
      @NonNull LinearLayout btnTextWithStrokeView, @NonNull View underline) {
    this.rootView = rootView;
    this.btnEndImageView = btnEndImageView;
    this.btnStartImageView = btnStartImageView;
    this.btnTextView = btnTextView;
    this.btnTextWithStrokeView = btnTextWithStrokeView;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DefaultButtonBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent, when non-null, only provides layout parameters for
    // it.
    View root = inflater.inflate(R.layout.default_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultButtonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so the code after the block can report exactly
    // which view was missing.
    int id;
    missingId: {
      // Each step sets id before searching; if btnEndImageView is absent, the break leaves id at
      // this value and the error names it.
      id = R.id.btnEndImageView;
      ImageView btnEndImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnEndImageView == null) {
        break missingId;
      }

      id = R.id.btnStartImageView;
      ImageView btnStartImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnStartImageView == null) {
        break missingId;
      }

      id = R.id.btnTextView;
      TextView btnTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnTextView == null) {
        break missingId;
      }

      id = R.id.btnTextWithStrokeView;
      // A view with this id that is not a LinearLayout throws ClassCastException here, not the
      // missing-view exception.
      LinearLayout btnTextWithStrokeView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnTextWithStrokeView == null) {
        break missingId;
      }

      id = R.id.underline;
      // No cast is needed because the field is declared as a plain View.
      View underline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null views, so every field of the holder is
      // set.
      return new DefaultButtonBinding((LinearLayout) rootView, btnEndImageView, btnStartImageView,
          btnTextView, btnTextWithStrokeView, underline);
    }
    // Only reached through a break, so id is the first id in the lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
