/*
 * Binds the sirius_xm_learn_more_fragment layout, a ConstraintLayout holding two DefaultButtons,
 * three TextViews, two ImageViews, a divider view and the ConstraintLayout helpers Guideline and
 * Group. inflate creates the tree and calls bind, which checks ten ids in declaration order and
 * throws on the first missing one, naming it through getResourceName. The class implements both
 * the app and the androidx ViewBinding interfaces, and getRoot returns the ConstraintLayout cast
 * from the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class TeldaViaLearnMoreFragmentBinding implements ViewBinding, androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DefaultButton availableShowsText;

  @NonNull
  public final TextView discoverText;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Group logoViewsGroup;

  @NonNull
  public final DefaultButton okButton;

  @NonNull
  public final ImageView siriusXmlogo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private TeldaViaLearnMoreFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull DefaultButton availableShowsText, @NonNull TextView discoverText,
      @NonNull View divider, @NonNull Guideline guidelineCenter, @NonNull ImageView logo,
      @NonNull Group logoViewsGroup, @NonNull DefaultButton okButton,
      @NonNull ImageView siriusXmlogo, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.root = root;
    this.availableShowsText = availableShowsText;
    this.discoverText = discoverText;
    this.divider = divider;
    this.guidelineCenter = guidelineCenter;
    this.logo = logo;
    this.logoViewsGroup = logoViewsGroup;
    this.okButton = okButton;
    this.siriusXmlogo = siriusXmlogo;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeldaViaLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeldaViaLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sirius_xm_learn_more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeldaViaLearnMoreFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    // Each lookup follows the same three steps: record the id, look it up, and break on null.
    // Adding a view means adding one such step, plus a constructor argument and a field in the
    // same order.
    missingId: {
      id = R.id.available_shows_text;
      DefaultButton availableShowsText = ViewFinder.findChildViewById(rootView, id);
      if (availableShowsText == null) {
        break missingId;
      }

      id = R.id.discover_text;
      TextView discoverText = ViewFinder.findChildViewById(rootView, id);
      if (discoverText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Guideline and Group are ConstraintLayout helper views. They carry ids like any other
      // child, so the same lookup finds them, and a missing one fails the bind just as a missing
      // visible view would.
      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewFinder.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewFinder.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_views_group;
      // Group is the ConstraintLayout helper that applies visibility to the views it references;
      // the binding only holds it and does not read those references.
      Group logoViewsGroup = ViewFinder.findChildViewById(rootView, id);
      if (logoViewsGroup == null) {
        break missingId;
      }

      id = R.id.ok_button;
      DefaultButton okButton = ViewFinder.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.sirius_xmlogo;
      ImageView siriusXmlogo = ViewFinder.findChildViewById(rootView, id);
      if (siriusXmlogo == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. The root is cast to ConstraintLayout
      // here, so the root class is checked last.
      return new TeldaViaLearnMoreFragmentBinding((ConstraintLayout) rootView, availableShowsText,
          discoverText, divider, guidelineCenter, logo, logoViewsGroup, okButton, siriusXmlogo,
          subtitleText, titleText);
    }
    // For example, a layout without ok_button passes the first six lookups, and id stays at
    // R.id.ok_button. The message then ends with that id's package:id/ok_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
