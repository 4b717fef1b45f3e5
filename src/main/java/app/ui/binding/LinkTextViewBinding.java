/*
 * Binds a ConstraintLayout whose children are a text view and an underline view. The pair is
 * exposed as fields so callers can style or toggle them without searching. bind resolves the text
 * view first and then the underline, and throws naming the first id it cannot find. The two
 * inflate methods inflate the layout detached and pass the root to bind.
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
 * View binding for {@link R.layout#link_text_view} root layout.
 */
public final class LinkTextViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Declared as a plain View, so it is stored without a cast.
   */
  @NonNull
  public final View underline;

  private LinkTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull View underline) {
    this.rootView = rootView;
    this.textView = textView;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static LinkTextViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only supplies layout parameters when non-null.
    View root = inflater.inflate(R.layout.link_text_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkTextViewBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside the block so the failing lookup's id survives the break.
    missingId: {
      id = R.id.textView;
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new LinkTextViewBinding((ConstraintLayout) rootView, textView, underline);
    }
    // Only reached after a break; for example, if textView is found but underline is not, id holds
    // the underline id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
