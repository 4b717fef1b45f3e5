/*
 * Binds a loading overlay, a LinearLayout root holding a text view and a progress bar. bind takes
 * the root itself as loadingContent, then looks up the text and the progress bar by ID and throws
 * naming the first one missing. The inflate overloads build the layout and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, since bind assigns the cast rootView to both.
   */
  @NonNull
  public final LinearLayout loadingContent;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingOverlayBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout loadingContent, @NonNull TextView loadingText,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.loadingContent = loadingContent;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // No ID lookup is needed for the root, so id stays unassigned until the text lookup; every
      // break below comes after id is set, which Java's definite-assignment rule requires for the
      // read after the block.
      LinearLayout loadingContent = (LinearLayout) rootView;

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Example: if loading_text is found but progress_bar is not, id now holds R.id.progress_bar,
      // so the message names the progress bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingOverlayBinding((LinearLayout) rootView, loadingContent, loadingText,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout parameters for the new root; attaching happens below
    // and then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
