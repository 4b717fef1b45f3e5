/*
 * Binds the onboarding_free_trial_fragment layout, whose root is a FrameLayout holding a content
 * area, two buttons, three text views, a divider, a progress bar and a top section. inflate builds
 * the view tree and passes it to bind, which resolves nine children by ID in a fixed order. bind
 * then returns the binding, or throws a NullPointerException naming the first missing ID. The
 * background field is not looked up by ID: it is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

/**
 * A view binding for the layout {@code res/layout/onboarding_free_trial_fragment.xml}.
 */
public final class OnboardingFreeTrialFragmentBinding implements ViewBinding {
  @NonNull private final FrameLayout root;

  /**
   * The same object as root: both fields refer to the FrameLayout at the top of the layout.
   */
  @NonNull public final FrameLayout background;
  @NonNull public final ConstraintLayout contentLayout;
  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull public final View divider;
  @NonNull public final Button enjoyFreeFeatures;
  @NonNull public final TextView loginNugs;
  @NonNull public final TextView loginSxm;
  @NonNull public final TextView notReadyToSubscribe;
  @NonNull public final ProgressBar progressBar;
  /**
   * A DefaultButton, unlike enjoyFreeFeatures, which is a plain Button.
   */
  @NonNull public final DefaultButton startFreeTrialBtn;
  @NonNull public final LinearLayout topSectionLayout;

  /**
   * Takes eleven arguments, and the first two are both the root FrameLayout. bind supplies them in
   * the order declared here.
   */
  private OnboardingFreeTrialFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull Button enjoyFreeFeatures, @NonNull TextView loginNugs,
      @NonNull TextView loginSxm, @NonNull TextView notReadyToSubscribe,
      @NonNull ProgressBar progressBar, @NonNull DefaultButton startFreeTrialBtn,
      @NonNull LinearLayout topSectionLayout) {
    this.root = rootView;
    this.background = background;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.enjoyFreeFeatures = enjoyFreeFeatures;
    this.loginNugs = loginNugs;
    this.loginSxm = loginSxm;
    this.notReadyToSubscribe = notReadyToSubscribe;
    this.progressBar = progressBar;
    this.startFreeTrialBtn = startFreeTrialBtn;
    this.topSectionLayout = topSectionLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingFreeTrialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFreeTrialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView afterwards, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.onboarding_free_trial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFreeTrialFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws a ClassCastException
      // rather than the missing-ID error.
      FrameLayout background = (FrameLayout) rootView;
      // The lookup order is the error order: if both contentLayout and divider are missing, only
      // contentLayout is reported.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enjoyFreeFeatures;
      Button enjoyFreeFeatures = ViewBindings.findChildViewById(rootView, id);
      if (enjoyFreeFeatures == null) {
        break missingId;
      }

      id = R.id.loginNugs;
      TextView loginNugs = ViewBindings.findChildViewById(rootView, id);
      if (loginNugs == null) {
        break missingId;
      }

      id = R.id.loginSxm;
      TextView loginSxm = ViewBindings.findChildViewById(rootView, id);
      if (loginSxm == null) {
        break missingId;
      }

      id = R.id.not_ready_to_subscribe;
      TextView notReadyToSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (notReadyToSubscribe == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startFreeTrialBtn;
      DefaultButton startFreeTrialBtn = ViewBindings.findChildViewById(rootView, id);
      if (startFreeTrialBtn == null) {
        break missingId;
      }

      id = R.id.topSectionLayout;
      LinearLayout topSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSectionLayout == null) {
        break missingId;
      }

      return new OnboardingFreeTrialFragmentBinding((FrameLayout) rootView, background,
          contentLayout, divider, enjoyFreeFeatures, loginNugs, loginSxm, notReadyToSubscribe,
          progressBar, startFreeTrialBtn, topSectionLayout);
    }
    // id still holds the failed lookup, for example progressBar when the first six were found.
    // getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
