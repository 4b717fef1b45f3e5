/*
 * Binds the download quality screen: inflate builds the layout, and bind collects its upgrade
 * button, navbar, hi-res promotion container and list by id. bind throws on the first view it
 * cannot find. The root must be a LinearLayout and is returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class DownloadQualityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnUpgrade;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final LinearLayout promoteToHiResView;

  @NonNull
  public final RecyclerView recyclerView;

  private DownloadQualityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnUpgrade, @NonNull MultilineNavbar navbar,
      @NonNull LinearLayout promoteToHiResView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.navbar = navbar;
    this.promoteToHiResView = promoteToHiResView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadQualityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadQualityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching to the check below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.download_quality_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadQualityFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The four lookups run in fixed order and the first null leaves the block with id naming that
    // view. For example, with navbar absent, the message ends in navbar's resource name, and
    // promoteToHiResView and recyclerView are never searched.
    missingId: {
      id = R.id.btnUpgrade;
      DefaultButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.promoteToHiResView;
      LinearLayout promoteToHiResView = ViewBindings.findChildViewById(rootView, id);
      if (promoteToHiResView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a LinearLayout then
      // throws ClassCastException rather than the missing-view error.
      return new DownloadQualityFragmentBinding((LinearLayout) rootView, btnUpgrade, navbar,
          promoteToHiResView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the full resource name of the
    // first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
