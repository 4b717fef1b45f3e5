/*
 * Holds typed references to the views of the artist page layout, so a fragment can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by ID in a fixed order and stops at the first one that is
 * missing, throwing with that ID's resource name. Only when every lookup succeeds does bind call
 * the private constructor, so each field of an instance is non-null and points into the same tree
 * that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.bravatec.livephish.arch.adapter.StateSavingRecyclerView;
import net.bravatec.livephish.ui.artist.main.view.ArtistPageFollowButton;
import net.bravatec.livephish.ui.artist.main.view.ArtistPageLiveStreamView;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.livephish.views.NoResultsView;
import net.bravatec.multiband.R;

public final class ArtistPageFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind passes the same cast rootView for both this field and
   * coordinatorLayout, so the two always refer to one object.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView artistPageCoverImage;

  @NonNull
  public final ArtistPageLiveStreamView artistPageLiveStreamView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ArtistPageFollowButton buttonFollow;

  @NonNull
  public final AppCompatButton buttonShuffle;

  @NonNull
  public final FrameLayout collapsibleContent;

  /**
   * Not found by ID but taken from rootView itself, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final NoResultsView noResultsView;

  @NonNull
  public final StateSavingRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textArtistMain;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Private, so bind is the only way to get an instance. It stores each view as passed, with no
   * checks, and relies on bind having already rejected nulls.
   */
  private ArtistPageFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView artistPageCoverImage,
      @NonNull ArtistPageLiveStreamView artistPageLiveStreamView, @NonNull ImageView buttonBack,
      @NonNull ArtistPageFollowButton buttonFollow, @NonNull AppCompatButton buttonShuffle,
      @NonNull FrameLayout collapsibleContent, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull MultilineNavbar navbar,
      @NonNull NoResultsView noResultsView, @NonNull StateSavingRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textArtistMain,
      @NonNull ProgressBar viewLoading) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.artistPageCoverImage = artistPageCoverImage;
    this.artistPageLiveStreamView = artistPageLiveStreamView;
    this.buttonBack = buttonBack;
    this.buttonFollow = buttonFollow;
    this.buttonShuffle = buttonShuffle;
    this.collapsibleContent = collapsibleContent;
    this.coordinatorLayout = coordinatorLayout;
    this.generalStatusView = generalStatusView;
    this.navbar = navbar;
    this.noResultsView = noResultsView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textArtistMain = textArtistMain;
    this.viewLoading = viewLoading;
  }

  /**
   * Returns the view that was handed to bind; after inflate this is the top of the artist page
   * layout, ready to be returned from a fragment's view creation.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached;
   * the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ArtistPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so a non-null parent only supplies layout params.
   * Attaching happens afterwards through addView, so attachToParent set to true needs a non-null
   * parent.
   */
  @NonNull
  public static ArtistPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its children carry the expected IDs.
   * rootView must itself be a CoordinatorLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ArtistPageFragmentBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, and
    // the remaining lookups are skipped. For example, if button_follow is absent, the app bar,
    // cover image, live stream view and back button are found, id stays at R.id.button_follow, and
    // only that ID is named, even if later views are also missing.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.artistPageCoverImage;
      ImageView artistPageCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (artistPageCoverImage == null) {
        break missingId;
      }

      id = R.id.artistPageLiveStreamView;
      ArtistPageLiveStreamView artistPageLiveStreamView = ViewBindings.findChildViewById(rootView, id);
      if (artistPageLiveStreamView == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_follow;
      ArtistPageFollowButton buttonFollow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollow == null) {
        break missingId;
      }

      id = R.id.button_shuffle;
      AppCompatButton buttonShuffle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffle == null) {
        break missingId;
      }

      id = R.id.collapsible_content;
      FrameLayout collapsibleContent = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleContent == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.noResultsView;
      NoResultsView noResultsView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      StateSavingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_artist_main;
      TextView textArtistMain = ViewBindings.findChildViewById(rootView, id);
      if (textArtistMain == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      return new ArtistPageFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          artistPageCoverImage, artistPageLiveStreamView, buttonBack, buttonFollow, buttonShuffle,
          collapsibleContent, coordinatorLayout, generalStatusView, navbar, noResultsView,
          recyclerView, swipeRefreshLayout, textArtistMain, viewLoading);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view readably instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
