/*
 * Gives typed access to a recommendation row holding a header layout and two included show rows,
 * each wrapped in its own ArtistPageContainerRowBinding. bind finds each included row's root by id
 * and passes it to that type's bind, so the two nested bindings are built before the outer one.
 * inflate inflates the row and goes through the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class ShowPageRecommendationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArtistPageContainerRowBinding firstShow;

  @NonNull
  public final LinearLayout headerTitleLayout;

  @NonNull
  public final ArtistPageContainerRowBinding secondShow;

  private ShowPageRecommendationRowBinding(@NonNull LinearLayout rootView,
      @NonNull ArtistPageContainerRowBinding firstShow,
      @NonNull LinearLayout headerTitleLayout,
      @NonNull ArtistPageContainerRowBinding secondShow) {
    this.rootView = rootView;
    this.firstShow = firstShow;
    this.headerTitleLayout = headerTitleLayout;
    this.secondShow = secondShow;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPageRecommendationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPageRecommendationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters. Attaching, when asked for, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.show_page_recommendation_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPageRecommendationRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.firstShow;
      View firstShow = ViewBindings.findChildViewById(rootView, id);
      if (firstShow == null) {
        break missingId;
      }
      // The nested binding is built from the included row's root, and this row keeps only that
      // binding, not the raw view.
      ArtistPageContainerRowBinding binding_firstShow = ArtistPageContainerRowBinding.bind(firstShow);

      id = R.id.headerTitleLayout;
      LinearLayout headerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleLayout == null) {
        break missingId;
      }

      id = R.id.secondShow;
      View secondShow = ViewBindings.findChildViewById(rootView, id);
      if (secondShow == null) {
        break missingId;
      }
      // secondShow is wrapped the same way, from the view found under its own id.
      ArtistPageContainerRowBinding binding_secondShow = ArtistPageContainerRowBinding.bind(secondShow);

      // Reached only after the header and both nested bindings were resolved. The root must be a
      // LinearLayout for the cast.
      return new ShowPageRecommendationRowBinding((LinearLayout) rootView, binding_firstShow,
          headerTitleLayout, binding_secondShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
