/*
 * Binds a layout with a FrameLayout root whose descendants include a content LinearLayout, a logo,
 * title, description and privacy texts, a login button, a close button and a loading progress bar.
 * inflate produces the tree and bind resolves all eight children by id before it builds the
 * instance, so every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

public final class SignInViaSiriusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Looked up under an id taken from a library's R class rather than the app's own.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final DefaultButton loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView titleText;

  private SignInViaSiriusBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout content, @NonNull TextView descriptionText,
      @NonNull ProgressBar loadingProgress, @NonNull DefaultButton loginButton,
      @NonNull ImageView logo, @NonNull TextView privacyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.descriptionText = descriptionText;
    this.loadingProgress = loadingProgress;
    this.loginButton = loginButton;
    this.logo = logo;
    this.privacyText = privacyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInViaSiriusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInViaSiriusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps root as the layout's top view for bind. A true
    // attachToParent adds the root to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.sign_in_via_sirius_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInViaSiriusBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view not found.
    int id;
    // A null from any lookup breaks to the throw below. A view of the wrong type under a looked-up
    // id throws ClassCastException at its cast instead.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This id is read from a library's R class, not the app's. Whichever descendant carries that
      // integer id is taken, and it must be a LinearLayout.
      id = com.appsflyer.R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.login_button;
      DefaultButton loginButton = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only with all eight views found, and the root must be a FrameLayout.
      return new SignInViaSiriusBinding((FrameLayout) rootView, closeButton, content,
          descriptionText, loadingProgress, loginButton, logo, privacyText, titleText);
    }
    // For example, if close_button exists but the content view does not, id holds the id from the
    // library's R class, and that is the resource whose name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
