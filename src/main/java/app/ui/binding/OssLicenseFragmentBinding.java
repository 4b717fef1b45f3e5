/*
 * Binds a license screen made of a navigation bar and one text view under a LinearLayout root.
 * inflate creates R.layout.oss_license_fragment and hands it to bind. bind looks up the navbar
 * first and then the license text, and throws with the missing ID's name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class OssLicenseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final TextView licenseText;

  /**
   * The text view's layout ID oss_license_text_view is stored under the shorter field name
   * licenseText.
   */
  private OssLicenseFragmentBinding(@NonNull LinearLayout rootView, @NonNull MultilineNavbar navbar,
      @NonNull TextView ossLicenseTextView) {
    this.root = rootView;
    this.navbar = navbar;
    this.licenseText = ossLicenseTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OssLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OssLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oss_license_fragment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OssLicenseFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If the navbar is missing, the text view is never looked up and id stays R.id.navbar.
    // Otherwise, a failure reports oss_license_text_view.
    missingId: {
      id = R.id.navbar;
      MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.oss_license_text_view;
      TextView licenseText = ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new OssLicenseFragmentBinding((LinearLayout) rootView, navbar, licenseText);
    }
    // getResourceName supplies the readable ID name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
