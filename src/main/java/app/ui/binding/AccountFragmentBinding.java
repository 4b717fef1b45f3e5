/*
 * Holds typed references to the views of the account_fragment layout so callers can reach them
 * without repeated lookups. A caller either uses inflate, which builds the layout and passes its
 * root to bind, or calls bind on a root that is already inflated. bind resolves each required
 * child id in turn and builds an instance only when all eleven are found. The root must be a
 * ConstraintLayout, and the object keeps no state beyond the view references fixed in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class AccountFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root, reached only through getRoot; every public field below is a
   * descendant of it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DefaultButton btnAction;

  @NonNull
  public final DefaultButton btnDeleteAccount;

  @NonNull
  public final DefaultButton btnLogout;

  @NonNull
  public final DefaultButton btnRestore;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout restoreContainer;

  @NonNull
  public final ProgressBar restoreProgress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private AccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnAction, @NonNull DefaultButton btnDeleteAccount,
      @NonNull DefaultButton btnLogout, @NonNull DefaultButton btnRestore,
      @NonNull MultilineNavbar navbar, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout restoreContainer, @NonNull ProgressBar restoreProgress,
      @NonNull TextView tvEmail, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2) {
    this.root = rootView;
    this.btnAction = btnAction;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.btnRestore = btnRestore;
    this.navbar = navbar;
    this.progressBar = progressBar;
    this.restoreContainer = restoreContainer;
    this.restoreProgress = restoreProgress;
    this.tvEmail = tvEmail;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given, so the returned view
    // is the layout's own top view rather than the parent. Here the parent only supplies layout
    // params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so when a lookup fails it names the first missing
    // view.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it and skips the
    // constructor call. Lookups run in the order listed, so with btnAction present and
    // btnDeleteAccount absent, id ends as R.id.btnDeleteAccount.
    missingId: {
      id = R.id.btnAction;
      // findChildViewById returns null when no view under rootView has this id; the cast throws
      // ClassCastException if the view found is of another type.
      DefaultButton btnAction = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      DefaultButton btnDeleteAccount = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      DefaultButton btnLogout = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      DefaultButton btnRestore = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = (MultilineNavbar) ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restoreContainer;
      FrameLayout restoreContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (restoreContainer == null) {
        break missingId;
      }

      id = R.id.restoreProgress;
      ProgressBar restoreProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (restoreProgress == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvInfo1;
      TextView tvInfo1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tvInfo2;
      TextView tvInfo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast comes last, so a missing
      // child is reported before a root of the wrong type would be.
      return new AccountFragmentBinding((ConstraintLayout) rootView, btnAction, btnDeleteAccount,
          btnLogout, btnRestore, navbar, progressBar, restoreContainer, restoreProgress, tvEmail,
          tvInfo1, tvInfo2);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message, which in
    // the case above ends in id/btnDeleteAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
