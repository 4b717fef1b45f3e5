/*
 * Gives typed access to the root ConstraintLayout and twenty-two child views of the
 * video_controller_layout layout: buttons, text labels, a guideline, a time bar and its preview.
 * Either inflate overload creates the layout and hands its root to bind, which resolves every
 * child by id in alphabetical id order and calls the private constructor only once all are
 * present, so no public field is null. If any child is missing, bind throws a NullPointerException
 * naming the first absent id, and no binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vkay94.timebar.YouTubeTimeBar;
import com.github.vkay94.timebar.YouTubeTimeBarPreview;

import net.bravatec.livephish.player.chromecast.DefaultMediaRouteButton;
import net.bravatec.multiband.R;

public final class VideoControllerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public view field, this is resolved in bind from the snake_case id matching its
   * name, here R.id.button_chapters, and is never null once the binding exists.
   */
  @NonNull
  public final AppCompatImageView buttonChapters;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatImageView buttonEnterPip;

  @NonNull
  public final AppCompatImageView buttonFastForward;

  /**
   * An AppCompatTextView, not an image view; bind assigns the lookup with this type, so changing
   * the widget class in the layout means changing this type as well, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView buttonGoLive;

  @NonNull
  public final DefaultMediaRouteButton buttonMediarouter;

  @NonNull
  public final AppCompatImageView buttonNextChapter;

  /**
   * Play and pause are two separate required views, so the layout must define both button_pause
   * and button_play or bind throws.
   */
  @NonNull
  public final AppCompatImageView buttonPause;

  @NonNull
  public final AppCompatImageView buttonPlay;

  @NonNull
  public final AppCompatImageView buttonPreviousChapter;

  @NonNull
  public final AppCompatImageView buttonRewind;

  @NonNull
  public final AppCompatImageView buttonToggleOrientation;

  @NonNull
  public final YouTubeTimeBar customProgress;

  /**
   * A Guideline is a View, so it is looked up and required like the visible controls; removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView imageSony;

  @NonNull
  public final AppCompatTextView liveLabel;

  @NonNull
  public final AppCompatTextView positionTextView;

  @NonNull
  public final AppCompatTextView textArtist;

  @NonNull
  public final AppCompatTextView textChapter;

  @NonNull
  public final AppCompatTextView textLocation;

  @NonNull
  public final AppCompatTextView timeLeft;

  @NonNull
  public final YouTubeTimeBarPreview viewChapterPreview;

  /**
   * Private, so bind is the only source of instances and every argument here has already passed
   * its null check.
   */
  private VideoControllerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonChapters, @NonNull AppCompatImageView buttonClose,
      @NonNull AppCompatImageView buttonEnterPip, @NonNull AppCompatImageView buttonFastForward,
      @NonNull AppCompatTextView buttonGoLive, @NonNull DefaultMediaRouteButton buttonMediarouter,
      @NonNull AppCompatImageView buttonNextChapter, @NonNull AppCompatImageView buttonPause,
      @NonNull AppCompatImageView buttonPlay, @NonNull AppCompatImageView buttonPreviousChapter,
      @NonNull AppCompatImageView buttonRewind, @NonNull AppCompatImageView buttonToggleOrientation,
      @NonNull YouTubeTimeBar customProgress, @NonNull Guideline guidelineCenter,
      @NonNull AppCompatImageView imageSony, @NonNull AppCompatTextView liveLabel,
      @NonNull AppCompatTextView positionTextView, @NonNull AppCompatTextView textArtist,
      @NonNull AppCompatTextView textChapter, @NonNull AppCompatTextView textLocation,
      @NonNull AppCompatTextView timeLeft, @NonNull YouTubeTimeBarPreview viewChapterPreview) {
    this.rootView = rootView;
    this.buttonChapters = buttonChapters;
    this.buttonClose = buttonClose;
    this.buttonEnterPip = buttonEnterPip;
    this.buttonFastForward = buttonFastForward;
    this.buttonGoLive = buttonGoLive;
    this.buttonMediarouter = buttonMediarouter;
    this.buttonNextChapter = buttonNextChapter;
    this.buttonPause = buttonPause;
    this.buttonPlay = buttonPlay;
    this.buttonPreviousChapter = buttonPreviousChapter;
    this.buttonRewind = buttonRewind;
    this.buttonToggleOrientation = buttonToggleOrientation;
    this.customProgress = customProgress;
    this.guidelineCenter = guidelineCenter;
    this.imageSony = imageSony;
    this.liveLabel = liveLabel;
    this.positionTextView = positionTextView;
    this.textArtist = textArtist;
    this.textChapter = textChapter;
    this.textLocation = textLocation;
    this.timeLeft = timeLeft;
    this.viewChapterPreview = viewChapterPreview;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use it as one without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without layout params built from its
   * layout_ attributes.
   */
  @NonNull
  public static VideoControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root; attaching happens
    // separately just below.
    View root = inflater.inflate(R.layout.video_controller_layout, parent, false);
    // parent must be non-null when attachToParent is true; the root is added before bind runs, so
    // a missing child throws with the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControllerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each of the twenty-two lookups, so after a break it holds the failing
    // one; with both button_play and time_left absent, the message names button_play.
    missingId: {
      id = R.id.button_chapters;
      // findChildViewById searches below rootView's children and returns null on no match; if
      // rootView is not a ViewGroup, this first lookup already returns null and the error names
      // button_chapters.
      AppCompatImageView buttonChapters = ViewBindings.findChildViewById(rootView, id);
      if (buttonChapters == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_enter_pip;
      AppCompatImageView buttonEnterPip = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnterPip == null) {
        break missingId;
      }

      id = R.id.button_fast_forward;
      AppCompatImageView buttonFastForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonFastForward == null) {
        break missingId;
      }

      id = R.id.button_go_live;
      AppCompatTextView buttonGoLive = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoLive == null) {
        break missingId;
      }

      id = R.id.button_mediarouter;
      DefaultMediaRouteButton buttonMediarouter = ViewBindings.findChildViewById(rootView, id);
      if (buttonMediarouter == null) {
        break missingId;
      }

      id = R.id.button_next_chapter;
      AppCompatImageView buttonNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextChapter == null) {
        break missingId;
      }

      id = R.id.button_pause;
      AppCompatImageView buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.button_play;
      AppCompatImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_previous_chapter;
      AppCompatImageView buttonPreviousChapter = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreviousChapter == null) {
        break missingId;
      }

      id = R.id.button_rewind;
      AppCompatImageView buttonRewind = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewind == null) {
        break missingId;
      }

      id = R.id.button_toggle_orientation;
      AppCompatImageView buttonToggleOrientation = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleOrientation == null) {
        break missingId;
      }

      id = R.id.custom_progress;
      YouTubeTimeBar customProgress = ViewBindings.findChildViewById(rootView, id);
      if (customProgress == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.image_sony;
      AppCompatImageView imageSony = ViewBindings.findChildViewById(rootView, id);
      if (imageSony == null) {
        break missingId;
      }

      id = R.id.live_label;
      AppCompatTextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.position_text_view;
      AppCompatTextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.text_artist;
      AppCompatTextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.text_chapter;
      AppCompatTextView textChapter = ViewBindings.findChildViewById(rootView, id);
      if (textChapter == null) {
        break missingId;
      }

      id = R.id.text_location;
      AppCompatTextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.time_left;
      AppCompatTextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.view_chapter_preview;
      YouTubeTimeBarPreview viewChapterPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewChapterPreview == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast to ConstraintLayout comes last, so a
      // root of another type fails with ClassCastException rather than the missing-view error.
      return new VideoControllerLayoutBinding((ConstraintLayout) rootView, buttonChapters,
          buttonClose, buttonEnterPip, buttonFastForward, buttonGoLive, buttonMediarouter,
          buttonNextChapter, buttonPause, buttonPlay, buttonPreviousChapter, buttonRewind,
          buttonToggleOrientation, customProgress, guidelineCenter, imageSony, liveLabel,
          positionTextView, textArtist, textChapter, textLocation, timeLeft, viewChapterPreview);
    }
    // getResourceName gives the full package:type/entry name, so a missing time bar yields a
    // message ending in id/custom_progress rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
