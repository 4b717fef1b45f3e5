/*
 * Gives typed access to the views of an optimization screen: four DefaultButton actions, a close
 * image, a buttons container, a progress container, and five text views for headphones name,
 * status, descriptions and progress. The inflate overloads create R.layout.optimization_fragment
 * and pass the root to bind. bind resolves the twelve children in declaration order before calling
 * the private constructor. If any lookup fails, bind throws with that child's resource name, so
 * callers receive either a complete binding or none.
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

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class OptimizationFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout. This root is the view to attach or hand back from a
   * fragment.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final DefaultButton primaryButton;

  @NonNull
  public final DefaultButton secondaryButton;

  @NonNull
  public final DefaultButton skipButton;

  @NonNull
  public final DefaultButton startStreamingButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView bottomDescription;

  @NonNull
  public final TextView headphonesName;

  @NonNull
  public final TextView optimizingDescription;

  @NonNull
  public final TextView optimizingStatus;

  @NonNull
  public final TextView progressText;

  /**
   * Field names differ from the layout IDs: close is stored in closeImage, tvProgress in
   * progressText, and the btn and tv prefixes are dropped from the others.
   */
  private OptimizationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultButton btnPrimary, @NonNull DefaultButton btnSecondary,
      @NonNull DefaultButton btnSkip, @NonNull DefaultButton btnStartStreaming,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView close,
      @NonNull LinearLayout progressContainer, @NonNull TextView tvBottomDescription,
      @NonNull TextView tvHeadphonesName, @NonNull TextView tvOptimizingDescription,
      @NonNull TextView tvOptimizingStatus, @NonNull TextView tvProgress) {
    this.root = rootView;
    this.primaryButton = btnPrimary;
    this.secondaryButton = btnSecondary;
    this.skipButton = btnSkip;
    this.startStreamingButton = btnStartStreaming;
    this.buttonsContainer = buttonsContainer;
    this.closeImage = close;
    this.progressContainer = progressContainer;
    this.bottomDescription = tvBottomDescription;
    this.headphonesName = tvHeadphonesName;
    this.optimizingDescription = tvOptimizingDescription;
    this.optimizingStatus = tvOptimizingStatus;
    this.progressText = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptimizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptimizationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens in the next
    // step, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.optimization_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptimizationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets any of the twelve checks exit to the shared throw below with id
    // naming the view that was not found.
    missingId: {
      id = R.id.btnPrimary;
      DefaultButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      DefaultButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      DefaultButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // This ID name also appears in FragmentGetFreeTrialBinding. Each bind searches only the
      // children of its own rootView, so the two lookups never see each other's views.
      id = R.id.btnStartStreaming;
      DefaultButton btnStartStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStreaming == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The layout ID close maps to the ImageView field closeImage. A view of another type under
      // this ID throws ClassCastException on assignment.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.tvBottomDescription;
      TextView tvBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDescription == null) {
        break missingId;
      }

      id = R.id.tvHeadphonesName;
      TextView tvHeadphonesName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadphonesName == null) {
        break missingId;
      }

      id = R.id.tvOptimizingDescription;
      TextView tvOptimizingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizingDescription == null) {
        break missingId;
      }

      id = R.id.tvOptimizingStatus;
      TextView tvOptimizingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizingStatus == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast requires the layout root to be a
      // FrameLayout, or ClassCastException is thrown.
      return new OptimizationFragmentBinding((FrameLayout) rootView, btnPrimary, btnSecondary,
          btnSkip, btnStartStreaming, buttonsContainer, close, progressContainer,
          tvBottomDescription, tvHeadphonesName, tvOptimizingDescription, tvOptimizingStatus,
          tvProgress);
    }
    // Turns the last attempted ID into its package:type/entry name; for example, a missing
    // progress text reports the tvProgress entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
