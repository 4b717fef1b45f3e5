/*
 * Binds the single required text view of a coming-soon row layout to a typed field, either by
 * inflating the layout or by wrapping a view that is already inflated. Both inflate overloads end
 * in bind. bind looks the child up by id and throws if it is absent, so a returned binding always
 * holds a non-null comingSoonBody.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.multiband.R;

public final class ComingSoonRowSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView comingSoonBody;

  private ComingSoonRowSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView comingSoonBody) {
    this.rootView = rootView;
    this.comingSoonBody = comingSoonBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComingSoonRowSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComingSoonRowSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater uses parent only to build layout params. Attaching is
    // done explicitly below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.coming_soon_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComingSoonRowSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comingSoonBody;
      AppCompatTextView comingSoonBody = ViewFinder.findChildViewById(rootView, id);
      if (comingSoonBody == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even after the
      // lookup succeeds.
      return new ComingSoonRowSectionBinding((LinearLayout) rootView, comingSoonBody);
    }
    // Reached only when comingSoonBody is absent, so id always holds R.id.comingSoonBody here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
