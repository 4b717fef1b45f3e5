/*
 * Binds the follow_favorites_fragment layout, a ConstraintLayout root with a done text, a status
 * view, a progress bar, a linear progress indicator and a RecyclerView. inflate turns the layout
 * into views and bind requires all five children by id before it builds anything, so the public
 * fields are never null on a built instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

public final class TelbeTraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its layout id, which is done, as the lookup in bind shows.
   */
  @NonNull
  public final TextView doneText;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private TelbeTraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView doneText,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull ProgressBar progressBar,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.doneText = doneText;
    this.generalStatusView = generalStatusView;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelbeTraBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and its XML layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelbeTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout's own root. When
    // attachToParent is true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.follow_favorites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelbeTraBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view not found.
    int id;
    // A null lookup breaks to the throw below. The ids mix styles, such as progressBar beside
    // progress_indicator, and a view of another type fails its cast with ClassCastException.
    missingId: {
      id = R.id.done;
      TextView doneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = (GeneralScreenStatusView) ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with all five views found, and the root must be a ConstraintLayout.
      return new TelbeTraBinding((ConstraintLayout) rootView, doneText, generalStatusView,
          progressBar, progressIndicator, recyclerView);
    }
    // For example, if only recyclerView is absent, the first four lookups succeed and the message
    // names R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
