/*
 * Wraps a layout whose root is itself a LinkTextView, so there are no child views to look up and
 * bind only checks and casts the view it is given. inflate delegates to inflateAndAttach, which
 * inflates without attaching and then adds the view to parent only on request.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import net.bravatec.livephish.ui.view.LinkTextView;
import net.bravatec.multiband.R;

/**
 * View binding for {@link R.layout#action_text_item} root layout.
 */
public final class ActionTextItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinkTextView rootView;

  private ActionTextItemBinding(@NonNull LinkTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinkTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static ActionTextItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still lends its layout
    // parameters to the new view.
    View root = inflater.inflate(R.layout.action_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionTextItemBinding bind(@NonNull View rootView) {
    // The explicit check fails fast with a message naming the argument; a non-null view of another
    // type instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionTextItemBinding((LinkTextView) rootView);
  }
}
