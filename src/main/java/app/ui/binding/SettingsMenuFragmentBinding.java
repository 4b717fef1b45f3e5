/*
 * Binds the settings_menu_fragment layout, which has a FrameLayout root, to a contact button, a
 * navbar and seven text views. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up all nine children in the order written and stops at the first absent one, throwing
 * with its resource name. Only a complete set of views reaches the private constructor, so code
 * using these fields never needs null checks. Any view dropped from the layout fails at bind time
 * rather than later when it is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class SettingsMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContactSupport;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final TextView testingMenu;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBriteNex;

  @NonNull
  public final TextView tvJalveTro;

  @NonNull
  public final TextView tvOssLicense;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final TextView tvVersion;

  /**
   * Called only from bind, once all nine lookups have succeeded, so every public field is
   * non-null.
   */
  private SettingsMenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnContactSupport, @NonNull MultilineNavbar navbar,
      @NonNull TextView testingMenu, @NonNull TextView tvAccount,
      @NonNull TextView tvBriteNex, @NonNull TextView tvJalveTro,
      @NonNull TextView tvOssLicense, @NonNull TextView tvPlayback, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.navbar = navbar;
    this.testingMenu = testingMenu;
    this.tvAccount = tvAccount;
    this.tvBriteNex = tvBriteNex;
    this.tvJalveTro = tvJalveTro;
    this.tvOssLicense = tvOssLicense;
    this.tvPlayback = tvPlayback;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, if any, only supplies layout params to the
    // root.
    View root = inflater.inflate(R.layout.settings_menu_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception names the missing view.
    int id;
    // Each check breaks out of this block on null, skipping the return. Order matters for the
    // message: if testingMenu and tvVersion are both missing, testingMenu is named, since it is
    // checked third and tvVersion last.
    missingId: {
      id = R.id.btnContactSupport;
      Button btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.testingMenu;
      TextView testingMenu = ViewBindings.findChildViewById(rootView, id);
      if (testingMenu == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvBriteNex;
      TextView tvBriteNex = ViewBindings.findChildViewById(rootView, id);
      if (tvBriteNex == null) {
        break missingId;
      }

      id = R.id.tvJalveTro;
      TextView tvJalveTro = ViewBindings.findChildViewById(rootView, id);
      if (tvJalveTro == null) {
        break missingId;
      }

      id = R.id.tvOssLicense;
      TextView tvOssLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvOssLicense == null) {
        break missingId;
      }

      id = R.id.tvPlayback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new SettingsMenuFragmentBinding((FrameLayout) rootView, btnContactSupport, navbar,
          testingMenu, tvAccount, tvBriteNex, tvJalveTro, tvOssLicense, tvPlayback,
          tvVersion);
    }
    // The failed ID is turned into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
