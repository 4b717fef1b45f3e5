/*
 * Wraps the space_row_section layout, whose root is a single view with no bound children. bind
 * stores that view in both fields, so getRoot and rootView always return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;

public final class SpaceRowSectionBinding implements ViewBinding {
  @NonNull
  private final View rootContainer;

  @NonNull
  public final View rootView;

  private SpaceRowSectionBinding(@NonNull View rootContainer, @NonNull View rootView) {
    this.rootContainer = rootContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootContainer;
  }

  @NonNull
  public static SpaceRowSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRowSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceRowSectionBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail at once, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    View view = rootView;
    // The same view fills both parameters, so nothing is looked up and nothing else can be
    // missing.
    return new SpaceRowSectionBinding(rootView, view);
  }
}
