/*
 * Holds typed references to the root LinearLayout and sixteen child views of the
 * offline_downloads_fragment layout, so callers reach them without their own findViewById calls.
 * Either inflate overload inflates that layout and hands the root to bind, which looks up each
 * child by id and only then calls the private constructor, so every public field is set once and
 * is non-null. When any child is absent, bind throws a NullPointerException naming the first
 * missing id instead of returning a partial binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class JalveTroFragmentBinding implements ViewBinding {
  /**
   * The root view, kept private and exposed only through getRoot; bind fills it by casting the
   * view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is resolved by bind under the id of the same name and
   * is never null, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final SwitchCompat cellularSwitch;

  @NonNull
  public final ImageView downloadQualityArrowIcon;

  @NonNull
  public final TextView downloadQualityInfoView;

  @NonNull
  public final TextView downloadQualitySelectView;

  @NonNull
  public final TextView downloadQualityTitle;

  /**
   * Looked up against rootView separately from the quality title, arrow and text views, so bind
   * does not check that those views actually sit inside this container.
   */
  @NonNull
  public final ConstraintLayout downloadQualityView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout mqaContainer;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final ImageView storageArrowIcon;

  @NonNull
  public final TextView storageAvailableView;

  @NonNull
  public final ProgressBar storageProgressBar;

  @NonNull
  public final TextView storageSelectView;

  @NonNull
  public final TextView storageTitle;

  @NonNull
  public final TextView storageUsedView;

  @NonNull
  public final ConstraintLayout storageView;

  /**
   * Private, so bind is the only way to get an instance; it stores views that bind has already
   * checked and does no validation of its own.
   */
  private JalveTroFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat cellularSwitch, @NonNull ImageView downloadQualityArrowIcon,
      @NonNull TextView downloadQualityInfoView, @NonNull TextView downloadQualitySelectView,
      @NonNull TextView downloadQualityTitle, @NonNull ConstraintLayout downloadQualityView,
      @NonNull ImageView errorIcon, @NonNull LinearLayout mqaContainer,
      @NonNull MultilineNavbar navbar, @NonNull ImageView storageArrowIcon,
      @NonNull TextView storageAvailableView, @NonNull ProgressBar storageProgressBar,
      @NonNull TextView storageSelectView, @NonNull TextView storageTitle,
      @NonNull TextView storageUsedView, @NonNull ConstraintLayout storageView) {
    this.rootView = rootView;
    this.cellularSwitch = cellularSwitch;
    this.downloadQualityArrowIcon = downloadQualityArrowIcon;
    this.downloadQualityInfoView = downloadQualityInfoView;
    this.downloadQualitySelectView = downloadQualitySelectView;
    this.downloadQualityTitle = downloadQualityTitle;
    this.downloadQualityView = downloadQualityView;
    this.errorIcon = errorIcon;
    this.mqaContainer = mqaContainer;
    this.navbar = navbar;
    this.storageArrowIcon = storageArrowIcon;
    this.storageAvailableView = storageAvailableView;
    this.storageProgressBar = storageProgressBar;
    this.storageSelectView = storageSelectView;
    this.storageTitle = storageTitle;
    this.storageUsedView = storageUsedView;
    this.storageView = storageView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root as one
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its layout_ attributes produce no
   * layout params; the caller must add it to a hierarchy.
   */
  @NonNull
  public static JalveTroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalveTroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the actual attach is left to the branch below.
    View root = inflater.inflate(R.layout.offline_downloads_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // root is appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static JalveTroFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the view
    // that was not found; lookups run in alphabetical id order, so if errorIcon and navbar were
    // both absent the message would name errorIcon.
    missingId: {
      id = R.id.cellularSwitch;
      // ViewBindings.findChildViewById searches the subtrees under rootView's children, not
      // rootView itself, and returns null rather than throwing when nothing matches.
      SwitchCompat cellularSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cellularSwitch == null) {
        break missingId;
      }

      id = R.id.downloadQualityArrowIcon;
      ImageView downloadQualityArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadQualityArrowIcon == null) {
        break missingId;
      }

      id = R.id.downloadQualityInfoView;
      TextView downloadQualityInfoView = ViewBindings.findChildViewById(rootView, id);
      if (downloadQualityInfoView == null) {
        break missingId;
      }

      id = R.id.downloadQualitySelectView;
      TextView downloadQualitySelectView = ViewBindings.findChildViewById(rootView, id);
      if (downloadQualitySelectView == null) {
        break missingId;
      }

      id = R.id.downloadQualityTitle;
      TextView downloadQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadQualityTitle == null) {
        break missingId;
      }

      id = R.id.downloadQualityView;
      ConstraintLayout downloadQualityView = ViewBindings.findChildViewById(rootView, id);
      if (downloadQualityView == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.mqaContainer;
      LinearLayout mqaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mqaContainer == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.storageArrowIcon;
      ImageView storageArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (storageArrowIcon == null) {
        break missingId;
      }

      id = R.id.storageAvailableView;
      TextView storageAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (storageAvailableView == null) {
        break missingId;
      }

      id = R.id.storageProgressBar;
      ProgressBar storageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (storageProgressBar == null) {
        break missingId;
      }

      id = R.id.storageSelectView;
      TextView storageSelectView = ViewBindings.findChildViewById(rootView, id);
      if (storageSelectView == null) {
        break missingId;
      }

      id = R.id.storageTitle;
      TextView storageTitle = ViewBindings.findChildViewById(rootView, id);
      if (storageTitle == null) {
        break missingId;
      }

      id = R.id.storageUsedView;
      TextView storageUsedView = ViewBindings.findChildViewById(rootView, id);
      if (storageUsedView == null) {
        break missingId;
      }

      id = R.id.storageView;
      ConstraintLayout storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast comes last, so a root of
      // another type throws ClassCastException only after every child was found.
      return new JalveTroFragmentBinding((LinearLayout) rootView, cellularSwitch,
          downloadQualityArrowIcon, downloadQualityInfoView, downloadQualitySelectView,
          downloadQualityTitle, downloadQualityView, errorIcon, mqaContainer, navbar,
          storageArrowIcon, storageAvailableView, storageProgressBar, storageSelectView,
          storageTitle, storageUsedView, storageView);
    }
    // getResourceName gives the full package:type/entry name, so the message for a missing
    // storageView ends in id/storageView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
