/*
 * Binds the processing_layout view, which has a ConstraintLayout root, to a title TextView and a
 * ProgressBar. Both inflate overloads inflate the layout and call bind. bind requires both
 * children, checking processing_title before progressBar. The first one not found causes an
 * exception naming its resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class ProcessingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView processingTitle;

  @NonNull
  public final ProgressBar progressBar;

  private ProcessingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView processingTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.processingTitle = processingTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately so the root, not
    // the parent, goes to bind.
    View root = inflater.inflate(R.layout.processing_layout, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessingLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception names the missing view.
    int id;
    // A null from either lookup jumps past the return to the throw below. If both views are
    // missing, processing_title is the one reported.
    missingId: {
      id = R.id.processing_title;
      TextView processingTitle = ViewBindings.findChildViewById(rootView, id);
      if (processingTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ClassCastException from this cast signals that the root given to bind is not a
      // ConstraintLayout.
      return new ProcessingLayoutBinding((ConstraintLayout) rootView, processingTitle, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
