/*
 * Binds the subscription prompt screen: a logo, a description, close, listen and subscribe
 * buttons, two containers and a progress bar under a ConstraintLayout root. inflate builds the
 * layout and passes it to bind. bind looks up each child by ID in order, and builds the instance
 * only when all eight are found; otherwise it throws with the resource name of the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class SubscriptionMailingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView btnClose;

  /**
   * Both action buttons share the DefaultButton type, so they can only be told apart by these
   * fields, which bind fills from different IDs.
   */
  @NonNull
  public final DefaultButton btnListenNow;

  @NonNull
  public final DefaultButton btnSubscribe;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView promotingDescription;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private SubscriptionMailingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ImageView btnClose,
      @NonNull DefaultButton btnListenNow, @NonNull DefaultButton btnSubscribe,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imageLogo,
      @NonNull ProgressBar progressBar, @NonNull TextView promotingDescription) {
    this.root = rootView;
    this.actionLayout = actionLayout;
    this.btnClose = btnClose;
    this.btnListenNow = btnListenNow;
    this.btnSubscribe = btnSubscribe;
    this.contentLayout = contentLayout;
    this.imageLogo = imageLogo;
    this.progressBar = progressBar;
    this.promotingDescription = promotingDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscriptionMailingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params, since the inflater is never asked to attach.
   * attachToParent set to true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static SubscriptionMailingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_mailing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; its children are searched for each required ID.
   */
  @NonNull
  public static SubscriptionMailingFragmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups go actionLayout, btnClose, btnListenNow, btnSubscribe, contentLayout, imageLogo,
    // progressBar, promotingDescription. If btnSubscribe is absent, the first three succeed, id
    // stays at R.id.btnSubscribe, and the remaining four are not looked up.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnListenNow;
      DefaultButton btnListenNow = ViewBindings.findChildViewById(rootView, id);
      if (btnListenNow == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      DefaultButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promotingDescription;
      TextView promotingDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotingDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // children were found.
      return new SubscriptionMailingFragmentBinding((ConstraintLayout) rootView, actionLayout,
          btnClose, btnListenNow, btnSubscribe, contentLayout, imageLogo, progressBar,
          promotingDescription);
    }
    // Turns the ID of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
