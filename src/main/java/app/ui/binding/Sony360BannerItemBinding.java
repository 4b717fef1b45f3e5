/*
 * Binds a banner item: a ConstraintLayout root with a learn-more button, an image and two text
 * views. inflate creates the layout and passes its root to bind. bind resolves btnLearnMore,
 * ivSony360, tvDescription and tvVideos in that order and throws at the first absent one, naming
 * it by resource name. getRoot returns the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class Sony360BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnLearnMore;

  @NonNull
  public final ImageView ivSony360;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvVideos;

  /**
   * The constructor is private, so instances come only from bind, which supplies every view
   * non-null.
   */
  private Sony360BannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnLearnMore, @NonNull ImageView ivSony360,
      @NonNull TextView tvDescription, @NonNull TextView tvVideos) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.ivSony360 = ivSony360;
    this.tvDescription = tvDescription;
    this.tvVideos = tvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Sony360BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sony360BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. The view is attached below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sony360_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sony360BannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLearnMore;
      DefaultButton btnLearnMore = ViewFinder.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.ivSony360;
      ImageView ivSony360 = ViewFinder.findChildViewById(rootView, id);
      if (ivSony360 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewFinder.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvVideos;
      TextView tvVideos = ViewFinder.findChildViewById(rootView, id);
      if (tvVideos == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even when all four lookups succeed.
      return new Sony360BannerItemBinding((ConstraintLayout) rootView, btnLearnMore, ivSony360,
          tvDescription, tvVideos);
    }
    // Example: if only tvVideos is absent, the first three lookups pass and id still holds
    // R.id.tvVideos when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
