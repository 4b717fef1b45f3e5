/*
 * Gives typed access to the five required children of the fsp_quality_view layout, which sit under
 * a FrameLayout root. An instance comes either from inflate, which inflates the layout and then
 * binds it, or from calling bind on an existing root. bind checks the ids in turn and throws for
 * the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class FspQualityViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView fspLosslessIcon;

  @NonNull
  public final LinearLayout mqaContainer;

  @NonNull
  public final TextView mqaSampleRate;

  @NonNull
  public final ImageView mqaType;

  @NonNull
  public final ImageView sony360Logo;

  private FspQualityViewBinding(@NonNull FrameLayout rootView, @NonNull TextView fspLosslessIcon,
      @NonNull LinearLayout mqaContainer, @NonNull TextView mqaSampleRate,
      @NonNull ImageView mqaType, @NonNull ImageView sony360Logo) {
    this.root = rootView;
    this.fspLosslessIcon = fspLosslessIcon;
    this.mqaContainer = mqaContainer;
    this.mqaSampleRate = mqaSampleRate;
    this.mqaType = mqaType;
    this.sony360Logo = sony360Logo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FspQualityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FspQualityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.fsp_quality_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FspQualityViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path,
    // with id still set to the lookup that failed. For example, if mqa_sample_rate is absent, the
    // first two lookups succeed and the message names mqa_sample_rate.
    missingId: {
      id = R.id.fsp_lossless_icon;
      TextView fspLosslessIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fspLosslessIcon == null) {
        break missingId;
      }

      id = R.id.mqa_container;
      LinearLayout mqaContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mqaContainer == null) {
        break missingId;
      }

      id = R.id.mqa_sample_rate;
      TextView mqaSampleRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mqaSampleRate == null) {
        break missingId;
      }

      id = R.id.mqa_type;
      ImageView mqaType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mqaType == null) {
        break missingId;
      }

      id = R.id.sony_360_logo;
      ImageView sony360Logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sony360Logo == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once every child has been found.
      return new FspQualityViewBinding((FrameLayout) rootView, fspLosslessIcon, mqaContainer,
          mqaSampleRate, mqaType, sony360Logo);
    }
    // Using the resource name of the failed id makes the exception message readable instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
