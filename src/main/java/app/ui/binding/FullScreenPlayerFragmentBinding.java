/*
 * Binds the full-screen player layout to final fields: a ConstraintLayout root holding image
 * views, text views, plain views, a linear container, a custom controls view, a media route
 * button, a progress bar, an offline bar view and a frame layout. inflate creates
 * R.layout.full_screen_player_fragment and passes the root to bind. bind looks each child up by ID
 * and either returns a complete binding or throws NullPointerException naming the first ID it
 * could not find. Callers that already hold the inflated view may call bind directly, under the
 * same rules.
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

import net.bravatec.livephish.player.chromecast.DefaultMediaRouteButton;
import net.bravatec.livephish.ui.playbackcontrols.full.view.FullScreenPlayerControlsView;
import net.bravatec.livephish.views.offline.OfflineBarView;
import net.bravatec.multiband.R;

public final class FullScreenPlayerFragmentBinding implements ViewBinding {
  /**
   * The layout root, also exposed as fspContainer; both fields refer to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fspArt;

  @NonNull
  public final View fspArtGradient;

  @NonNull
  public final View fspArtGradientTop;

  @NonNull
  public final TextView fspArtistName;

  @NonNull
  public final ImageView fspClose;

  /**
   * Not looked up by ID: bind assigns the root itself here, because the child search it uses only
   * walks descendants and would never return the root.
   */
  @NonNull
  public final ConstraintLayout fspContainer;

  @NonNull
  public final LinearLayout fspContainerButtons;

  @NonNull
  public final FullScreenPlayerControlsView fspControlsView;

  @NonNull
  public final TextView fspDate;

  @NonNull
  public final View fspDistanceBetweenSubtitleAndPoster;

  @NonNull
  public final ImageView fspHideQueue;

  @NonNull
  public final TextView fspLiveAudioDate;

  @NonNull
  public final TextView fspLiveNow;

  @NonNull
  public final TextView fspLiveStreamEnded;

  @NonNull
  public final DefaultMediaRouteButton fspMediaRouteButton;

  @NonNull
  public final ImageView fspMenu;

  @NonNull
  public final ImageView fspSettingLayout;

  @NonNull
  public final ImageView fspShowQueue;

  @NonNull
  public final TextView fspSubtitle;

  @NonNull
  public final TextView fspTitle;

  @NonNull
  public final ProgressBar loadingOverlay;

  @NonNull
  public final OfflineBarView offlineBarView;

  @NonNull
  public final FrameLayout queueContainer;

  /**
   * Every argument is expected non-null; bind guarantees that by breaking out before this is
   * reached if any lookup fails.
   */
  private FullScreenPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fspArt, @NonNull View fspArtGradient, @NonNull View fspArtGradientTop,
      @NonNull TextView fspArtistName, @NonNull ImageView fspClose,
      @NonNull ConstraintLayout fspContainer, @NonNull LinearLayout fspContainerButtons,
      @NonNull FullScreenPlayerControlsView fspControlsView, @NonNull TextView fspDate,
      @NonNull View fspDistanceBetweenSubtitleAndPoster, @NonNull ImageView fspHideQueue,
      @NonNull TextView fspLiveAudioDate, @NonNull TextView fspLiveNow,
      @NonNull TextView fspLiveStreamEnded, @NonNull DefaultMediaRouteButton fspMediaRouteButton,
      @NonNull ImageView fspMenu, @NonNull ImageView fspSettingLayout,
      @NonNull ImageView fspShowQueue, @NonNull TextView fspSubtitle, @NonNull TextView fspTitle,
      @NonNull ProgressBar loadingOverlay, @NonNull OfflineBarView offlineBarView,
      @NonNull FrameLayout queueContainer) {
    this.rootView = rootView;
    this.fspArt = fspArt;
    this.fspArtGradient = fspArtGradient;
    this.fspArtGradientTop = fspArtGradientTop;
    this.fspArtistName = fspArtistName;
    this.fspClose = fspClose;
    this.fspContainer = fspContainer;
    this.fspContainerButtons = fspContainerButtons;
    this.fspControlsView = fspControlsView;
    this.fspDate = fspDate;
    this.fspDistanceBetweenSubtitleAndPoster = fspDistanceBetweenSubtitleAndPoster;
    this.fspHideQueue = fspHideQueue;
    this.fspLiveAudioDate = fspLiveAudioDate;
    this.fspLiveNow = fspLiveNow;
    this.fspLiveStreamEnded = fspLiveStreamEnded;
    this.fspMediaRouteButton = fspMediaRouteButton;
    this.fspMenu = fspMenu;
    this.fspSettingLayout = fspSettingLayout;
    this.fspShowQueue = fspShowQueue;
    this.fspSubtitle = fspSubtitle;
    this.fspTitle = fspTitle;
    this.loadingOverlay = loadingOverlay;
    this.offlineBarView = offlineBarView;
    this.queueContainer = queueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenPlayerFragmentBinding bind(@NonNull View rootView) {
    // Records the ID being searched for at each step so the error path can report which view was
    // absent.
    int id;
    // Lookups run in a fixed order and stop at the first null; only the first missing view is
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.fsp_art;
      ImageView fspArt = ViewBindings.findChildViewById(rootView, id);
      if (fspArt == null) {
        break missingId;
      }

      id = R.id.fsp_art_gradient;
      View fspArtGradient = ViewBindings.findChildViewById(rootView, id);
      if (fspArtGradient == null) {
        break missingId;
      }

      id = R.id.fsp_art_gradient_top;
      View fspArtGradientTop = ViewBindings.findChildViewById(rootView, id);
      if (fspArtGradientTop == null) {
        break missingId;
      }

      id = R.id.fsp_artist_name;
      TextView fspArtistName = ViewBindings.findChildViewById(rootView, id);
      if (fspArtistName == null) {
        break missingId;
      }

      id = R.id.fsp_close;
      ImageView fspClose = ViewBindings.findChildViewById(rootView, id);
      if (fspClose == null) {
        break missingId;
      }

      // The root cast sits between lookups but needs no ID check; if the view passed in is not a
      // ConstraintLayout, bind ends here with ClassCastException rather than the missing-view
      // error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.fsp_container_buttons;
      LinearLayout fspContainerButtons = ViewBindings.findChildViewById(rootView, id);
      if (fspContainerButtons == null) {
        break missingId;
      }

      id = R.id.fsp_controls_view;
      // The lookup is generic and casts the found view to the local's type, so a view with this ID
      // but of another class fails with ClassCastException instead of returning null.
      FullScreenPlayerControlsView fspControlsView = ViewBindings.findChildViewById(rootView, id);
      if (fspControlsView == null) {
        break missingId;
      }

      id = R.id.fsp_date;
      TextView fspDate = ViewBindings.findChildViewById(rootView, id);
      if (fspDate == null) {
        break missingId;
      }

      id = R.id.fsp_distance_between_subtitle_and_poster;
      View fspDistanceBetweenSubtitleAndPoster = ViewBindings.findChildViewById(rootView, id);
      if (fspDistanceBetweenSubtitleAndPoster == null) {
        break missingId;
      }

      id = R.id.fsp_hide_queue;
      ImageView fspHideQueue = ViewBindings.findChildViewById(rootView, id);
      if (fspHideQueue == null) {
        break missingId;
      }

      id = R.id.fsp_live_audio_date;
      TextView fspLiveAudioDate = ViewBindings.findChildViewById(rootView, id);
      if (fspLiveAudioDate == null) {
        break missingId;
      }

      id = R.id.fsp_live_now;
      TextView fspLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (fspLiveNow == null) {
        break missingId;
      }

      id = R.id.fsp_live_stream_ended;
      TextView fspLiveStreamEnded = ViewBindings.findChildViewById(rootView, id);
      if (fspLiveStreamEnded == null) {
        break missingId;
      }

      id = R.id.fsp_media_route_button;
      DefaultMediaRouteButton fspMediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (fspMediaRouteButton == null) {
        break missingId;
      }

      id = R.id.fsp_menu;
      ImageView fspMenu = ViewBindings.findChildViewById(rootView, id);
      if (fspMenu == null) {
        break missingId;
      }

      id = R.id.fsp_setting_layout;
      ImageView fspSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fspSettingLayout == null) {
        break missingId;
      }

      id = R.id.fsp_show_queue;
      ImageView fspShowQueue = ViewBindings.findChildViewById(rootView, id);
      if (fspShowQueue == null) {
        break missingId;
      }

      id = R.id.fsp_subtitle;
      TextView fspSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fspSubtitle == null) {
        break missingId;
      }

      id = R.id.fsp_title;
      TextView fspTitle = ViewBindings.findChildViewById(rootView, id);
      if (fspTitle == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      ProgressBar loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.offline_bar_view;
      OfflineBarView offlineBarView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBarView == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every local below is known to be non-null.
      id = R.id.queue_container;
      FrameLayout queueContainer = ViewBindings.findChildViewById(rootView, id);
      if (queueContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; several neighbouring
      // parameters share a type, so a swap would compile and silently wire the wrong view.
      return new FullScreenPlayerFragmentBinding(root, fspArt, fspArtGradient, fspArtGradientTop,
          fspArtistName, fspClose, root, fspContainerButtons, fspControlsView, fspDate,
          fspDistanceBetweenSubtitleAndPoster, fspHideQueue, fspLiveAudioDate, fspLiveNow,
          fspLiveStreamEnded, fspMediaRouteButton, fspMenu, fspSettingLayout, fspShowQueue,
          fspSubtitle, fspTitle, loadingOverlay, offlineBarView, queueContainer);
    }
    // Reached only through a break, with id holding the ID that failed; getResourceName converts
    // it to its package:type/name form. For example, if fsp_art_gradient_top is absent, the first
    // two checks pass, the third breaks, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an unchecked NullPointerException, so callers are not
    // forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and is left detached.
   */
  @NonNull
  public static FullScreenPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater only uses parent for layout parameters, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.full_screen_player_fragment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }
}
