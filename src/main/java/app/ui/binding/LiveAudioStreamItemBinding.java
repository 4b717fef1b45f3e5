/*
 * Binds one live audio stream list item to final fields: a ConstraintLayout root with an artist
 * image, text views, a listen button, a divider and a frame layout alongside two indicator images.
 * inflate creates R.layout.live_audio_stream_item and delegates to bind. bind resolves each child
 * in turn and throws, naming the ID, as soon as one is absent, so a returned binding never holds a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.bravatec.multiband.R;

public final class LiveAudioStreamItemBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to ConstraintLayout; a root of another type
   * throws ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView artistImage;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final Button btnListen;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final TextView liveNow;

  @NonNull
  public final ImageView loadingIndicator;

  @NonNull
  public final ImageView playIndicator;

  @NonNull
  public final TextView venue;

  private LiveAudioStreamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView artistImage, @NonNull TextView artistName, @NonNull Button btnListen,
      @NonNull TextView date, @NonNull View divider, @NonNull FrameLayout indicatorContainer,
      @NonNull TextView liveNow, @NonNull ImageView loadingIndicator,
      @NonNull ImageView playIndicator, @NonNull TextView venue) {
    this.rootView = rootView;
    this.artistImage = artistImage;
    this.artistName = artistName;
    this.btnListen = btnListen;
    this.date = date;
    this.divider = divider;
    this.indicatorContainer = indicatorContainer;
    this.liveNow = liveNow;
    this.loadingIndicator = loadingIndicator;
    this.playIndicator = playIndicator;
    this.venue = venue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudioStreamItemBinding bind(@NonNull View rootView) {
    // Always holds the ID most recently looked up; the error path relies on that to name the
    // missing view.
    int id;
    // Breaking out skips the return and lands on the throw; for example, with artistImage,
    // artistName and btnListen found but date absent, id is R.id.date and the message names it.
    missingId: {
      id = R.id.artistImage;
      ShapeableImageView artistImage = ViewBindings.findChildViewById(rootView, id);
      if (artistImage == null) {
        break missingId;
      }

      id = R.id.artistName;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.btnListen;
      // The generic lookup casts to the local's type, so a view with this ID that is not a Button
      // fails with ClassCastException.
      Button btnListen = ViewBindings.findChildViewById(rootView, id);
      if (btnListen == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.liveNow;
      TextView liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.playIndicator;
      ImageView playIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playIndicator == null) {
        break missingId;
      }

      id = R.id.venue;
      TextView venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      // Argument order must match the constructor; neighbouring TextView and ImageView parameters
      // would accept a swapped argument without a compile error.
      return new LiveAudioStreamItemBinding((ConstraintLayout) rootView, artistImage, artistName,
          btnListen, date, divider, indicatorContainer, liveNow, loadingIndicator, playIndicator,
          venue);
    }
    // getResourceName yields the package:type/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveAudioStreamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout parameters to apply to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudioStreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false regardless of attachToParent; parent only supplies layout
    // parameters, and attaching happens via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_audio_stream_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
