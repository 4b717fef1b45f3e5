/*
 * Binds the mini player strip: its play, next, close and radio buttons, track image, text labels,
 * progress views, a player control view and a ViewPager2. inflate builds the layout and passes it
 * to bind. bind resolves every child by ID in a fixed order and throws, naming the first ID not
 * found, so an instance exists only when all sixteen child views are present. miniPlayerView is
 * the root itself rather than a looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerControlView;

import net.bravatec.multiband.R;

public final class MiniPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FrameLayout controlView;

  @NonNull
  public final PlayerControlView durationControlView;

  @NonNull
  public final TextView liveTextView;

  /**
   * Same object as root: bind casts rootView into this field instead of searching for it, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout miniPlayerView;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final LinearLayout playerControlView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ImageView qualityImage;

  @NonNull
  public final ImageView radioBtn;

  @NonNull
  public final LinearLayout radioControlView;

  @NonNull
  public final TextView radioTextView;

  @NonNull
  public final ImageView trackImage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to get an instance. The views are stored as given, in the
   * same order bind collects them.
   */
  private MiniPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull FrameLayout controlView,
      @NonNull PlayerControlView durationControlView, @NonNull TextView liveTextView,
      @NonNull ConstraintLayout miniPlayerView, @NonNull ImageView nextBtn,
      @NonNull ImageView playBtn, @NonNull LinearLayout playerControlView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressBarContainer,
      @NonNull ImageView qualityImage, @NonNull ImageView radioBtn,
      @NonNull LinearLayout radioControlView, @NonNull TextView radioTextView,
      @NonNull ImageView trackImage, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.closeBtn = closeBtn;
    this.controlView = controlView;
    this.durationControlView = durationControlView;
    this.liveTextView = liveTextView;
    this.miniPlayerView = miniPlayerView;
    this.nextBtn = nextBtn;
    this.playBtn = playBtn;
    this.playerControlView = playerControlView;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.qualityImage = qualityImage;
    this.radioBtn = radioBtn;
    this.radioControlView = radioControlView;
    this.radioTextView = radioTextView;
    this.trackImage = trackImage;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout passed to bind, which is also held in miniPlayerView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MiniPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own; a non-null parent only provides layout params, and
   * attaching is done by addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static MiniPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mini_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the two casts below throw ClassCastException once the
   * lookups have passed.
   */
  @NonNull
  public static MiniPlayerFragmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each missing view breaks out here with id left at the failed ID, so later lookups are
    // skipped. For example, if liveTextView is absent, closeBtn, controlView and
    // duration_control_view succeed, id stays at R.id.liveTextView, and the error names it even if
    // viewPager is missing too.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.controlView;
      FrameLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.duration_control_view;
      PlayerControlView durationControlView = ViewBindings.findChildViewById(rootView, id);
      if (durationControlView == null) {
        break missingId;
      }

      id = R.id.liveTextView;
      TextView liveTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveTextView == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so no null check is needed for it.
      ConstraintLayout miniPlayerView = (ConstraintLayout) rootView;

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playerControlView;
      LinearLayout playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.qualityImage;
      ImageView qualityImage = ViewBindings.findChildViewById(rootView, id);
      if (qualityImage == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      ImageView radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.radioControlView;
      LinearLayout radioControlView = ViewBindings.findChildViewById(rootView, id);
      if (radioControlView == null) {
        break missingId;
      }

      id = R.id.radioTextView;
      TextView radioTextView = ViewBindings.findChildViewById(rootView, id);
      if (radioTextView == null) {
        break missingId;
      }

      id = R.id.trackImage;
      ImageView trackImage = ViewBindings.findChildViewById(rootView, id);
      if (trackImage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MiniPlayerFragmentBinding((ConstraintLayout) rootView, closeBtn, controlView,
          durationControlView, liveTextView, miniPlayerView, nextBtn, playBtn, playerControlView,
          progressBar, progressBarContainer, qualityImage, radioBtn, radioControlView, radioTextView,
          trackImage, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
