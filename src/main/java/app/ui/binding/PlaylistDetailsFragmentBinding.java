/*
 * Binds the playlist detail screen, a CoordinatorLayout root holding an app bar, a collapsing
 * header, artwork, text and action buttons, a swipe-to-refresh list, a status view and a loading
 * indicator. bind looks up each of the nineteen child views in a fixed order, and aborts at the
 * first absent one with an exception naming its resource. Only when all of them are found does it
 * build the holder. The coordinatorLayout field is not looked up; it is the root itself, so it and
 * getRoot refer to the same object. inflate and inflateAndAttach inflate the layout detached,
 * optionally add it to a parent, and finish in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.bravatec.livephish.arch.adapter.StateSavingRecyclerView;
import net.bravatec.livephish.ui.view.PlaylistCoverImage;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.DownloadActionButton;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

/**
 * View binding for {@link R.layout#playlist_details_fragment} root layout.
 */
public final class PlaylistDetailsFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout Barrier; it holds no content of its own and is bound only so callers can
   * reach it by field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final DownloadActionButton buttonDownload;

  @NonNull
  public final ImageView buttonEdit;

  @NonNull
  public final ImageView buttonMoreOptions;

  @NonNull
  public final DefaultButton buttonPlay;

  @NonNull
  public final DefaultButton buttonSave;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final DefaultButton buttonShuffle;

  @NonNull
  public final CollapsingToolbarLayout collapsibleContent;

  /**
   * Same object as rootView, exposed publicly because rootView is private.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final PlaylistCoverImage imageArtwork;

  @NonNull
  public final MultilineNavbar navbar;

  /**
   * StateSavingRecyclerView is a project RecyclerView subclass, so the lookup below casts to it
   * and not to a plain RecyclerView.
   */
  @NonNull
  public final StateSavingRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textPlaylistInfo;

  @NonNull
  public final TextView textPlaylistName;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a non-null
   * view of the declared type.
   */
  private PlaylistDetailsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier, @NonNull ImageView buttonBack,
      @NonNull DownloadActionButton buttonDownload, @NonNull ImageView buttonEdit,
      @NonNull ImageView buttonMoreOptions, @NonNull DefaultButton buttonPlay,
      @NonNull DefaultButton buttonSave, @NonNull ImageView buttonShare,
      @NonNull DefaultButton buttonShuffle,
      @NonNull CollapsingToolbarLayout collapsibleContent, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull PlaylistCoverImage imageArtwork,
      @NonNull MultilineNavbar navbar, @NonNull StateSavingRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textPlaylistInfo,
      @NonNull TextView textPlaylistName, @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.buttonBack = buttonBack;
    this.buttonDownload = buttonDownload;
    this.buttonEdit = buttonEdit;
    this.buttonMoreOptions = buttonMoreOptions;
    this.buttonPlay = buttonPlay;
    this.buttonSave = buttonSave;
    this.buttonShare = buttonShare;
    this.buttonShuffle = buttonShuffle;
    this.collapsibleContent = collapsibleContent;
    this.coordinatorLayout = coordinatorLayout;
    this.generalStatusView = generalStatusView;
    this.imageArtwork = imageArtwork;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textPlaylistInfo = textPlaylistInfo;
    this.textPlaylistName = textPlaylistName;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent layout parameters; pass a container through inflateAndAttach when
    // those are needed.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static PlaylistDetailsFragmentBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root can be bound before it is added to any parent.
    View root = inflater.inflate(R.layout.playlist_details_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistDetailsFragmentBinding bind(@NonNull View rootView) {
    // id is updated before every lookup and survives a break, so the exception names the exact
    // view that was missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in the
      // sequence is reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id for barrier comes from another library's R class, not the app's, so it resolves to
      // whatever id that class defines for this name.
      id = com.appsflyer.R.id.barrier;
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_download;
      // Each cast assumes the layout declares the matching custom view type; a view of another
      // type with this id throws ClassCastException, not the missing-view exception.
      DownloadActionButton buttonDownload = (DownloadActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.button_edit;
      ImageView buttonEdit = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_more_options;
      ImageView buttonMoreOptions = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOptions == null) {
        break missingId;
      }

      id = R.id.button_play;
      DefaultButton buttonPlay = (DefaultButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_save;
      DefaultButton buttonSave = (DefaultButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_shuffle;
      DefaultButton buttonShuffle = (DefaultButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffle == null) {
        break missingId;
      }

      id = R.id.collapsible_content;
      CollapsingToolbarLayout collapsibleContent = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collapsibleContent == null) {
        break missingId;
      }

      // The root is cast here and not looked up; this cast cannot trigger the missing-view path,
      // but a root of another type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = (GeneralScreenStatusView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.image_artwork;
      PlaylistCoverImage imageArtwork = (PlaylistCoverImage) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageArtwork == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = (MultilineNavbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view must be a StateSavingRecyclerView; a plain RecyclerView with this id would fail
      // the cast.
      StateSavingRecyclerView recyclerView = (StateSavingRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_playlist_info;
      TextView textPlaylistInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textPlaylistInfo == null) {
        break missingId;
      }

      id = R.id.text_playlist_name;
      TextView textPlaylistName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textPlaylistName == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views, so every public field is
      // set; the root is passed twice, as rootView and as coordinatorLayout.
      return new PlaylistDetailsFragmentBinding((CoordinatorLayout) rootView, appBarLayout, barrier,
          buttonBack, buttonDownload, buttonEdit, buttonMoreOptions, buttonPlay, buttonSave,
          buttonShare, buttonShuffle, collapsibleContent, coordinatorLayout, generalStatusView,
          imageArtwork, navbar, recyclerView, swipeRefreshLayout, textPlaylistInfo,
          textPlaylistName, viewLoading);
    }
    // getResourceName turns the failing id into a readable name, such as the name of the first
    // absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
