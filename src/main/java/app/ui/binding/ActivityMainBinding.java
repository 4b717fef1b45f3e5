/*
 * Wraps the main screen's layout in typed fields so callers reach its child views without looking
 * them up by ID. The inflate overloads build the view tree and pass its root to bind; bind can
 * also be called directly on a tree that already exists. bind looks up each required child in a
 * fixed order and stops at the first one that is absent, throwing an exception that names that ID.
 * When every child is found, bind hands the views to the private constructor. The instance holds
 * only references into that one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.bravatec.livephish.views.offline.OfflineBarView;
import net.bravatec.multiband.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationPanel;

  @NonNull
  public final FrameLayout container;

  /**
   * Not looked up by ID: bind stores the layout root itself here, so this field and getRoot return
   * the same view object.
   */
  @NonNull
  public final FrameLayout mainActivityLayout;

  @NonNull
  public final FrameLayout miniPlaybackControlsFragmentContainer;

  @NonNull
  public final OfflineBarView offlineBarView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  /**
   * Only bind calls this, and only after every lookup has found its view, so no field is ever left
   * null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigationPanel, @NonNull FrameLayout container,
      @NonNull FrameLayout mainActivityLayout,
      @NonNull FrameLayout miniPlaybackControlsFragmentContainer,
      @NonNull OfflineBarView offlineBarView, @NonNull FrameLayout playerContainer,
      @NonNull LinearLayout progressLayout, @NonNull CoordinatorLayout snackbarAnchor) {
    this.rootView = rootView;
    this.bottomNavigationPanel = bottomNavigationPanel;
    this.container = container;
    this.mainActivityLayout = mainActivityLayout;
    this.miniPlaybackControlsFragmentContainer = miniPlaybackControlsFragmentContainer;
    this.offlineBarView = offlineBarView;
    this.playerContainer = playerContainer;
    this.progressLayout = progressLayout;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so the parent only supplies layout params and
    // the call returns the layout's own root; attaching happens below, which keeps bind working on
    // the root rather than on the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, so the lines after it run only when a
    // view is missing; a full pass returns from inside. Lookups run in the order written, so if
    // bottom_navigation_panel and player_container are both absent, the message names
    // bottom_navigation_panel.
    missingId: {
      id = R.id.bottom_navigation_panel;
      BottomNavigationView bottomNavigationPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationPanel == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This view needs no lookup and no null check; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      FrameLayout mainActivityLayout = (FrameLayout) rootView;

      id = R.id.mini_playback_controls_fragment_container;
      FrameLayout miniPlaybackControlsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlaybackControlsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.offline_bar_view;
      OfflineBarView offlineBarView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBarView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.snackbar_anchor;
      CoordinatorLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bottomNavigationPanel, container, mainActivityLayout, miniPlaybackControlsFragmentContainer, offlineBarView, playerContainer, progressLayout, snackbarAnchor);
    }
    // Turns the numeric ID of the first missing view into its resource name, a string of the form
    // package:type/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
