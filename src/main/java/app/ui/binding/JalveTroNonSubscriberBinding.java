/*
 * Holds typed references to the action button, navbar and title text of the
 * offline_downloads_non_subscriber_fragment layout. The inflate overloads inflate that layout and
 * pass its root to bind. bind needs all three children and a LinearLayout root before it builds
 * anything.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

public final class JalveTroNonSubscriberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton actionButton;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final TextView titleText;

  /**
   * The field names differ from the parameter names: btnAction goes to actionButton and tvTitle
   * goes to titleText, matching the ids looked up in bind.
   */
  private JalveTroNonSubscriberBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnAction, @NonNull MultilineNavbar navbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionButton = btnAction;
    this.navbar = navbar;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalveTroNonSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalveTroNonSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true the root is added
    // to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.offline_downloads_non_subscriber_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalveTroNonSubscriberBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view not found.
    int id;
    // Checks run in the order btnAction, navbar, tvTitle, so if both the button and the title are
    // missing, only btnAction is named in the exception.
    missingId: {
      id = R.id.btnAction;
      DefaultButton btnAction = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = (MultilineNavbar) ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JalveTroNonSubscriberBinding((LinearLayout) rootView, btnAction, navbar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
