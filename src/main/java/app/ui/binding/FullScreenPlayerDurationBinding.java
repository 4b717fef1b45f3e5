/*
 * Binds the playback duration row of a full-screen player: a LinearLayout root holding a
 * DefaultTimeBar progress bar and two text views. The views are positioned by the layout and
 * updated by callers elsewhere through these fields. bind finds the three children in order, and
 * the first one that is absent aborts with an exception naming its resource. inflate and
 * inflateAndAttach inflate the layout detached and funnel the root through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import net.bravatec.multiband.R;

/**
 * View binding for {@link R.layout#full_screen_player_duration_layout} root layout.
 */
public final class FullScreenPlayerDurationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A DefaultTimeBar from the ExoPlayer UI library, so a player control can drive it directly
   * through this field.
   */
  @NonNull
  public final DefaultTimeBar customProgress;

  @NonNull
  public final TextView positionTextView;

  @NonNull
  public final TextView timeLeft;

  private FullScreenPlayerDurationBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultTimeBar customProgress, @NonNull TextView positionTextView,
      @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.customProgress = customProgress;
    this.positionTextView = positionTextView;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenPlayerDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FullScreenPlayerDurationBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root stays detached until the optional addView
    // below.
    View root = inflater.inflate(R.layout.full_screen_player_duration_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenPlayerDurationBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the exception.
    missingId: {
      id = R.id.custom_progress;
      // The cast requires the view at this id to be a DefaultTimeBar; another type throws
      // ClassCastException rather than the missing-view error.
      DefaultTimeBar customProgress = (DefaultTimeBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (customProgress == null) {
        break missingId;
      }

      id = R.id.position_text_view;
      TextView positionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // Reached only when all three children were found, so none of the fields is ever null.
      return new FullScreenPlayerDurationBinding((LinearLayout) rootView, customProgress,
          positionTextView, timeLeft);
    }
    // id still holds the value from the failed step, so the message names the missing view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
