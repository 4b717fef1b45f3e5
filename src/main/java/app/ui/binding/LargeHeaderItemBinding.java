/*
 * Wraps a header layout whose root is itself a single AppCompatTextView, so there are no children
 * to look up. bind only checks for null and casts the root, storing the same view as both root and
 * titleText. The inflate overloads build the layout and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;

public final class LargeHeaderItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView titleText;

  private LargeHeaderItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textTitle) {
    this.root = rootView;
    this.titleText = textTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static LargeHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.large_header_item, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeHeaderItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null argument would produce a binding
    // holding null, so the failure is raised here with a named NullPointerException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the title text.
    AppCompatTextView textTitle = (AppCompatTextView) rootView;

    // titleText and getRoot return one object, so text or style changes through either affect the
    // same view.
    return new LargeHeaderItemBinding((AppCompatTextView) rootView, textTitle);
  }
}
