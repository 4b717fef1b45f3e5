/*
 * Binds the onboarding_fragment layout: a FrameLayout root containing a ConstraintLayout with two
 * DefaultButtons, a ProgressBar and a TextView. inflate delegates to bind, which checks five
 * children in declaration order and throws on the first one missing, naming it by resource name.
 * The class implements both app.binding.ViewBinding and androidx.viewbinding.ViewBinding, so it
 * can be passed where either type is expected.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class OnboardingFragmentBinding implements ViewBinding, androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DefaultButton loginButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DefaultButton signUpButton;

  @NonNull
  public final TextView teldaViaSignInBtn;

  private OnboardingFragmentBinding(@NonNull FrameLayout root, @NonNull FrameLayout background,
      @NonNull ConstraintLayout contentLayout, @NonNull DefaultButton loginButton,
      @NonNull ProgressBar progressBar, @NonNull DefaultButton signUpButton,
      @NonNull TextView teldaViaSignInBtn) {
    this.root = root;
    this.background = background;
    this.contentLayout = contentLayout;
    this.loginButton = loginButton;
    this.progressBar = progressBar;
    this.signUpButton = signUpButton;
    this.teldaViaSignInBtn = teldaViaSignInBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    missingId: {
      // The background field is the root itself, taken by cast with no id lookup. Because this
      // cast comes before the first lookup, a root of another class throws ClassCastException
      // before any child is checked.
      FrameLayout background = (FrameLayout) rootView;
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      DefaultButton loginButton = ViewFinder.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      DefaultButton signUpButton = ViewFinder.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.teldaViaSignInBtn;
      TextView teldaViaSignInBtn = ViewFinder.findChildViewById(rootView, id);
      if (teldaViaSignInBtn == null) {
        break missingId;
      }

      return new OnboardingFragmentBinding((FrameLayout) rootView, background, contentLayout,
          loginButton, progressBar, signUpButton, teldaViaSignInBtn);
    }
    // For example, if the layout lacks signUpButton, the three earlier lookups succeed and id is
    // left at R.id.signUpButton. The message then reads "Missing required view with ID: " followed
    // by that id's package:id/signUpButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
