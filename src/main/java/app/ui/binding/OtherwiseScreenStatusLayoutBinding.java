/*
 * Binds a status overlay layout that holds three alternative panels (empty data, no internet and
 * unexpected error) plus their icons, titles, action buttons and a download description. bind
 * looks up twelve required views in a fixed order and throws at the first one that is absent.
 * Every panel's views must therefore exist in the layout, even if only one panel is shown at a
 * time. inflate builds the layout and passes its root to bind, and getRoot returns the FrameLayout
 * that contains all three panels.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class OtherwiseScreenStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the id button_empty_action; the field name is its camel-case form.
   */
  @NonNull
  public final DefaultButton buttonEmptyAction;

  @NonNull
  public final AppCompatTextView downloadDescription;

  @NonNull
  public final ImageView emptyDataIcon;

  /**
   * The three LinearLayout fields are the panel containers. The views bound alongside them are
   * found from rootView, not from these containers.
   */
  @NonNull
  public final LinearLayout emptyDataLayout;

  @NonNull
  public final AppCompatTextView emptyDataSubtitle;

  @NonNull
  public final AppCompatTextView emptyDataTitle;

  @NonNull
  public final AppCompatImageView noInternetIcon;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final DefaultButton openDownloads;

  @NonNull
  public final LinearLayout unexpectedErrorLayout;

  @NonNull
  public final AppCompatTextView unexpectedErrorSubTitle;

  @NonNull
  public final AppCompatTextView unexpectedErrorTitle;

  /**
   * Takes the views in the same order bind resolves them. The constructor is private, so an
   * instance only comes from bind, with all twelve views set.
   */
  private OtherwiseScreenStatusLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultButton buttonEmptyAction, @NonNull AppCompatTextView downloadDescription,
      @NonNull ImageView emptyDataIcon, @NonNull LinearLayout emptyDataLayout,
      @NonNull AppCompatTextView emptyDataSubtitle, @NonNull AppCompatTextView emptyDataTitle,
      @NonNull AppCompatImageView noInternetIcon, @NonNull LinearLayout noInternetLayout,
      @NonNull DefaultButton openDownloads, @NonNull LinearLayout unexpectedErrorLayout,
      @NonNull AppCompatTextView unexpectedErrorSubTitle,
      @NonNull AppCompatTextView unexpectedErrorTitle) {
    this.rootView = rootView;
    this.buttonEmptyAction = buttonEmptyAction;
    this.downloadDescription = downloadDescription;
    this.emptyDataIcon = emptyDataIcon;
    this.emptyDataLayout = emptyDataLayout;
    this.emptyDataSubtitle = emptyDataSubtitle;
    this.emptyDataTitle = emptyDataTitle;
    this.noInternetIcon = noInternetIcon;
    this.noInternetLayout = noInternetLayout;
    this.openDownloads = openDownloads;
    this.unexpectedErrorLayout = unexpectedErrorLayout;
    this.unexpectedErrorSubTitle = unexpectedErrorSubTitle;
    this.unexpectedErrorTitle = unexpectedErrorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherwiseScreenStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherwiseScreenStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only sets layout params at inflation. Attaching is done separately, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.otherwise_screen_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherwiseScreenStatusLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order. The order matters only for which id is reported when
      // several are missing.
      id = R.id.button_empty_action;
      DefaultButton buttonEmptyAction = ViewFinder.findChildViewById(rootView, id);
      if (buttonEmptyAction == null) {
        break missingId;
      }

      id = R.id.downloadDescription;
      AppCompatTextView downloadDescription = ViewFinder.findChildViewById(rootView, id);
      if (downloadDescription == null) {
        break missingId;
      }

      id = R.id.emptyDataIcon;
      ImageView emptyDataIcon = ViewFinder.findChildViewById(rootView, id);
      if (emptyDataIcon == null) {
        break missingId;
      }

      id = R.id.emptyDataLayout;
      LinearLayout emptyDataLayout = ViewFinder.findChildViewById(rootView, id);
      if (emptyDataLayout == null) {
        break missingId;
      }

      id = R.id.emptyDataSubtitle;
      AppCompatTextView emptyDataSubtitle = ViewFinder.findChildViewById(rootView, id);
      if (emptyDataSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyDataTitle;
      AppCompatTextView emptyDataTitle = ViewFinder.findChildViewById(rootView, id);
      if (emptyDataTitle == null) {
        break missingId;
      }

      id = R.id.noInternetIcon;
      AppCompatImageView noInternetIcon = ViewFinder.findChildViewById(rootView, id);
      if (noInternetIcon == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      LinearLayout noInternetLayout = ViewFinder.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.openDownloads;
      DefaultButton openDownloads = ViewFinder.findChildViewById(rootView, id);
      if (openDownloads == null) {
        break missingId;
      }

      id = R.id.unexpectedErrorLayout;
      LinearLayout unexpectedErrorLayout = ViewFinder.findChildViewById(rootView, id);
      if (unexpectedErrorLayout == null) {
        break missingId;
      }

      id = R.id.unexpectedErrorSubTitle;
      AppCompatTextView unexpectedErrorSubTitle = ViewFinder.findChildViewById(rootView, id);
      if (unexpectedErrorSubTitle == null) {
        break missingId;
      }

      id = R.id.unexpectedErrorTitle;
      AppCompatTextView unexpectedErrorTitle = ViewFinder.findChildViewById(rootView, id);
      if (unexpectedErrorTitle == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The root cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new OtherwiseScreenStatusLayoutBinding((FrameLayout) rootView, buttonEmptyAction,
          downloadDescription, emptyDataIcon, emptyDataLayout, emptyDataSubtitle, emptyDataTitle,
          noInternetIcon, noInternetLayout, openDownloads, unexpectedErrorLayout,
          unexpectedErrorSubTitle, unexpectedErrorTitle);
    }
    // Example: a layout lacking both noInternetIcon and openDownloads exits at noInternetIcon, so
    // the exception names only that id and openDownloads is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
