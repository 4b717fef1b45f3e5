/*
 * Binds a layout whose root is itself an ExoPlayer DefaultTimeBar, so there are no children to
 * find. bind checks the root for null and casts it. exoProgress and getRoot then return the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import net.bravatec.multiband.R;

public final class MiniPlayerDurationLayoutBinding implements ViewBinding {
  @NonNull
  private final DefaultTimeBar rootView;

  @NonNull
  public final DefaultTimeBar exoProgress;

  private MiniPlayerDurationLayoutBinding(@NonNull DefaultTimeBar rootView,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public DefaultTimeBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPlayerDurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPlayerDurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mini_player_duration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPlayerDurationLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding holding null fields could be
    // built; here a null root fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    DefaultTimeBar exoProgress = (DefaultTimeBar) rootView;

    return new MiniPlayerDurationLayoutBinding((DefaultTimeBar) rootView, exoProgress);
  }
}
