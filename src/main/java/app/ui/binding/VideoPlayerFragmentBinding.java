/*
 * Binds the video_player_fragment layout, whose root is a DrawerLayout holding a player view and a
 * chapters panel with its own toolbar and RecyclerView. bind checks the toolbar, the panel, its
 * list and the player in that order, and throws on the first missing id, naming it by resource
 * name. The drawer field and the private root refer to the same DrawerLayout, obtained by casting
 * the root rather than by a lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.multiband.R;
import net.bravatec.video.view.ConstrainedAspectRatioPlayerView;

public final class VideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final Toolbar chaptersToolbar;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout videoChapters;

  @NonNull
  public final RecyclerView videoChaptersRecyclerView;

  @NonNull
  public final ConstrainedAspectRatioPlayerView videoPlayerView;

  private VideoPlayerFragmentBinding(@NonNull DrawerLayout root,
      @NonNull Toolbar chaptersToolbar, @NonNull DrawerLayout drawer,
      @NonNull LinearLayout videoChapters, @NonNull RecyclerView videoChaptersRecyclerView,
      @NonNull ConstrainedAspectRatioPlayerView videoPlayerView) {
    this.root = root;
    this.chaptersToolbar = chaptersToolbar;
    this.drawer = drawer;
    this.videoChapters = videoChapters;
    this.videoChaptersRecyclerView = videoChaptersRecyclerView;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. Attaching is done by addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    missingId: {
      id = R.id.chapters_toolbar;
      Toolbar chaptersToolbar = ViewFinder.findChildViewById(rootView, id);
      if (chaptersToolbar == null) {
        break missingId;
      }

      // The cast comes after the toolbar lookup, so a missing chapters_toolbar is reported before
      // a wrong root class. A root that is not a DrawerLayout then throws ClassCastException while
      // id still holds the toolbar's value.
      DrawerLayout drawer = (DrawerLayout) rootView;
      id = R.id.video_chapters;
      LinearLayout videoChapters = ViewFinder.findChildViewById(rootView, id);
      if (videoChapters == null) {
        break missingId;
      }

      id = R.id.video_chapters_recycler_view;
      RecyclerView videoChaptersRecyclerView = ViewFinder.findChildViewById(rootView, id);
      if (videoChaptersRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      // Checked last, so the message names video_player_view only when the three earlier ids were
      // all found.
      ConstrainedAspectRatioPlayerView videoPlayerView = ViewFinder.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new VideoPlayerFragmentBinding((DrawerLayout) rootView, chaptersToolbar, drawer,
          videoChapters, videoChaptersRecyclerView, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
