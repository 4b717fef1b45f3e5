/*
 * Binds video_player_layout, which works differently from the other bindings here. It has no
 * standalone root: it inflates its views directly into a caller-supplied parent and then binds
 * against that parent. bind finds seven children by ID, including an ExoPlayer
 * AspectRatioFrameLayout and a custom controller, and builds the binding or throws a
 * NullPointerException naming the first missing ID. As a result, getRoot returns the parent passed
 * to inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import net.bravatec.livephish.ui.view.TimeLeftAwarePlayerControlView;
import net.bravatec.multiband.R;

/**
 * A view binding for the layout {@code res/layout/video_player_layout.xml}.
 */
public final class VideoPlayerLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because inflate passes in the caller's parent, which may be any
   * ViewGroup.
   */
  @NonNull private final View root;

  @NonNull public final AspectRatioFrameLayout contentFrame;
  @NonNull public final TimeLeftAwarePlayerControlView controller;

  @NonNull public final View shutter;
  @NonNull public final AppCompatImageView artwork;
  @NonNull public final AppCompatTextView debugInfo;
  @NonNull public final AppCompatTextView detailedDebugInfo;
  @NonNull public final FrameLayout bufferingView;

  private VideoPlayerLayoutBinding(@NonNull View rootView,
      @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull TimeLeftAwarePlayerControlView exoController, @NonNull View exoShutter,
      @NonNull AppCompatImageView imageArtwork, @NonNull AppCompatTextView textDebugInfo,
      @NonNull AppCompatTextView textDetailedDebugInfo, @NonNull FrameLayout viewBuffering) {
    this.root = rootView;
    this.contentFrame = exoContentFrame;
    this.controller = exoController;
    this.shutter = exoShutter;
    this.artwork = imageArtwork;
    this.debugInfo = textDebugInfo;
    this.detailedDebugInfo = textDetailedDebugInfo;
    this.bufferingView = viewBuffering;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * There is no single-argument overload: the layout must be inflated into an existing parent.
   */
  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because inflation and binding both use parent as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so no
    // addView is needed here.
    inflater.inflate(R.layout.video_player_layout, parent);
    // inflate would return parent here anyway, since it attaches to it, and bind then searches the
    // views under parent.
    return bind(parent);
  }

  @NonNull
  public static VideoPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_content_frame;
      AspectRatioFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller;
      TimeLeftAwarePlayerControlView controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      // Typed as a plain View, so a view of any class carrying exo_shutter is accepted.
      View shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.image_artwork;
      AppCompatImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }

      id = R.id.text_debug_info;
      AppCompatTextView debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }

      id = R.id.text_detailed_debug_info;
      AppCompatTextView detailedDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailedDebugInfo == null) {
        break missingId;
      }

      id = R.id.view_buffering;
      FrameLayout bufferingView = ViewBindings.findChildViewById(rootView, id);
      if (bufferingView == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind works with any View that contains all seven IDs.
      return new VideoPlayerLayoutBinding(rootView, contentFrame, controller, shutter, artwork,
          debugInfo, detailedDebugInfo, bufferingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
