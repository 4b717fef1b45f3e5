/*
 * Binds livestream_details_fragment, a CoordinatorLayout root holding two artwork images, live and
 * preordered labels, artist, venue, date and countdown texts, two constraint barriers, a scroll
 * view, a swipe-refresh container, a state-saving list, a status view, a multiline navbar and a
 * loading bar. inflate builds the tree and hands the root to bind. bind checks sixteen ids in
 * declaration order and throws on the first missing one, so a binding never holds a null view. The
 * view fields are final and public; only the root is private and is reached through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.arch.adapter.StateSavingRecyclerView;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class LivestreamDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Barriers draw nothing, but bind still requires both, so removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierArtwork;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final ImageView imageArtwork;

  @NonNull
  public final ImageView imageArtworkSquare;

  @NonNull
  public final TextView labelLive;

  @NonNull
  public final TextView labelPreordered;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final StateSavingRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textArtistName;

  /**
   * textCountdown and textDate are typed AppCompatTextView, unlike the other texts. If the layout
   * declares a view here that is not an AppCompatTextView, the assignment in bind fails with
   * ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final AppCompatTextView textCountdown;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final TextView textVenue;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LivestreamDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierArtwork,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull ImageView imageArtwork,
      @NonNull ImageView imageArtworkSquare, @NonNull TextView labelLive,
      @NonNull TextView labelPreordered, @NonNull MultilineNavbar navbar,
      @NonNull StateSavingRecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textArtistName,
      @NonNull AppCompatTextView textCountdown, @NonNull AppCompatTextView textDate,
      @NonNull TextView textVenue, @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierArtwork = barrierArtwork;
    this.generalStatusView = generalStatusView;
    this.imageArtwork = imageArtwork;
    this.imageArtworkSquare = imageArtworkSquare;
    this.labelLive = labelLive;
    this.labelPreordered = labelPreordered;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textArtistName = textArtistName;
    this.textCountdown = textCountdown;
    this.textDate = textDate;
    this.textVenue = textVenue;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root is inflated using that parent's layout params but is not yet
    // attached; attachToParent true then adds it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.livestream_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamDetailsFragmentBinding bind(@NonNull View rootView) {
    // id mirrors the current lookup so that the error after the block can name which required view
    // was absent.
    int id;
    missingId: {
      // This id is read from another package's R class rather than the app's own R; the lookup and
      // the error path treat it like any other int id.
      id = com.appsflyer.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_artwork;
      Barrier barrierArtwork = ViewBindings.findChildViewById(rootView, R.id.barrier_artwork);
      if (barrierArtwork == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, R.id.generalStatusView);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.image_artwork;
      ImageView imageArtwork = ViewBindings.findChildViewById(rootView, R.id.image_artwork);
      if (imageArtwork == null) {
        break missingId;
      }

      id = R.id.image_artwork_square;
      ImageView imageArtworkSquare = ViewBindings.findChildViewById(rootView, R.id.image_artwork_square);
      if (imageArtworkSquare == null) {
        break missingId;
      }

      id = R.id.label_live;
      TextView labelLive = ViewBindings.findChildViewById(rootView, R.id.label_live);
      if (labelLive == null) {
        break missingId;
      }

      id = R.id.label_preordered;
      TextView labelPreordered = ViewBindings.findChildViewById(rootView, R.id.label_preordered);
      if (labelPreordered == null) {
        break missingId;
      }

      // HomeFragmentBinding uses the navbar id for a TabsNavbar. In this layout, the view found
      // under that id must be a MultilineNavbar, or the assignment throws ClassCastException.
      id = R.id.navbar;
      MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, R.id.navbar);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      StateSavingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_artist_name;
      TextView textArtistName = ViewBindings.findChildViewById(rootView, R.id.text_artist_name);
      if (textArtistName == null) {
        break missingId;
      }

      id = R.id.text_countdown;
      AppCompatTextView textCountdown = ViewBindings.findChildViewById(rootView, R.id.text_countdown);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, R.id.text_date);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_venue;
      TextView textVenue = ViewBindings.findChildViewById(rootView, R.id.text_venue);
      if (textVenue == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, R.id.view_loading);
      if (viewLoading == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the two Barriers or the two ImageViews, would still compile but would bind the wrong
      // views.
      return new LivestreamDetailsFragmentBinding((CoordinatorLayout) rootView, barrier,
          barrierArtwork, generalStatusView, imageArtwork, imageArtworkSquare, labelLive,
          labelPreordered, navbar, recyclerView, scrollView, swipeRefreshLayout, textArtistName,
          textCountdown, textDate, textVenue, viewLoading);
    }
    // Example: if every view up to label_live exists but label_preordered is missing, the block
    // exits with id equal to R.id.label_preordered and the message ends with id/label_preordered.
    // An id with no resource name would instead make getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
