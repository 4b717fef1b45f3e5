/*
 * Wraps settings_non_subscriber_layout, a LinearLayout with no child views referenced by id, so
 * the binding holds only its root; inflate builds the tree and bind just checks for null and
 * casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;

public final class SettingsNonSubscriberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SettingsNonSubscriberLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNonSubscriberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNonSubscriberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_non_subscriber_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNonSubscriberLayoutBinding bind(@NonNull View rootView) {
    // No child lookups dereference rootView here, so this explicit check is what rejects null
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails here with ClassCastException.
    return new SettingsNonSubscriberLayoutBinding((LinearLayout) rootView);
  }
}
