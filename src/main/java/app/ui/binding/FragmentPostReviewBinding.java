/*
 * Binds the post-review screen: a root FrameLayout, a nested header sub-binding, two text inputs,
 * a navbar, a progress bar and a submit button. inflate creates the layout and hands its root to
 * bind. bind resolves each id in a fixed order, stops at the first absent view and throws with its
 * resource name. The header is looked up as a plain view and then bound through
 * ReviewsHeaderBinding.bind, so its own cover, subtitle and title must also be present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class FragmentPostReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a view; its views are reached through header's fields and
   * header.getRoot().
   */
  @NonNull
  public final ReviewsHeaderBinding header;

  @NonNull
  public final EditText name;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText review;

  @NonNull
  public final DefaultButton submit;

  private FragmentPostReviewBinding(@NonNull FrameLayout rootView,
      @NonNull ReviewsHeaderBinding header, @NonNull EditText name,
      @NonNull MultilineNavbar navbar, @NonNull ProgressBar progressBar,
      @NonNull EditText review, @NonNull DefaultButton submit) {
    this.rootView = rootView;
    this.header = header;
    this.name = name;
    this.navbar = navbar;
    this.progressBar = progressBar;
    this.review = review;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_post_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewFinder.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If a view inside the header is missing, ReviewsHeaderBinding.bind throws before name and
      // the later ids are checked. The message then names the header's inner id, not header.
      ReviewsHeaderBinding binding_header = ReviewsHeaderBinding.bind(header);

      id = R.id.name;
      EditText name = ViewFinder.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = ViewFinder.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review;
      EditText review = ViewFinder.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.submit;
      DefaultButton submit = ViewFinder.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new FragmentPostReviewBinding((FrameLayout) rootView, binding_header, name, navbar,
          progressBar, review, submit);
    }
    // Example: with header, name and navbar present but progress_bar absent, id still holds
    // R.id.progress_bar when the block exits, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
