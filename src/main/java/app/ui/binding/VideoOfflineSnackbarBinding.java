/*
 * Binds the video_offline_snackbar layout, a FrameLayout root with one AppCompatTextView for the
 * snackbar message. inflate creates the view and bind checks for that single child by id before it
 * builds the instance, so snackbarText is non-null in any built instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

public final class VideoOfflineSnackbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView snackbarText;

  private VideoOfflineSnackbarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView snackbarText) {
    this.rootView = rootView;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoOfflineSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOfflineSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds root to parent by hand, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.video_offline_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOfflineSnackbarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below can name it when the text view is absent.
    int id;
    missingId: {
      id = R.id.snackbarText;
      AppCompatTextView snackbarText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new VideoOfflineSnackbarBinding((FrameLayout) rootView, snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
