/*
 * Binds an empty-state layout with an image, a title and a description on a ConstraintLayout root.
 * bind finds the three children by ID and stores the same root object as both root and
 * noResultsLayout. The inflate overloads build R.layout.view_no_results and delegate to bind. Any
 * missing child aborts with the name of its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class ViewNoResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView stateImage;

  /**
   * Refers to the same view that getRoot returns, so visibility or padding set through either
   * field applies to both.
   */
  @NonNull
  public final ConstraintLayout noResultsLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  private ViewNoResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStateView, @NonNull ConstraintLayout noResultsLayout,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.root = rootView;
    this.stateImage = ivStateView;
    this.noResultsLayout = noResultsLayout;
    this.description = tvDescription;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. When attachToParent is true it must be
    // non-null, since the root is added to it in the next step.
    View root = inflater.inflate(R.layout.view_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If the image is missing, id still holds R.id.ivStateView. The root cast between lookups does
    // not change id, so later failures report tvDescription or tvTitle.
    missingId: {
      id = R.id.ivStateView;
      AppCompatImageView ivStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivStateView == null) {
        break missingId;
      }

      // The root view itself is the no-results layout.
      ConstraintLayout noResultsLayout = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as noResultsLayout. Both casts require
      // it to be a ConstraintLayout.
      return new ViewNoResultsBinding((ConstraintLayout) rootView, ivStateView, noResultsLayout,
          tvDescription, tvTitle);
    }
    // Looks up the readable name of whichever ID failed last, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
