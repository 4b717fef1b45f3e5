/*
 * Binds the show_page_header layout, whose CollapsibleToolbar root holds the header's titles,
 * cover image, action frames, navigation bars and buttons, and exposes each of them as a public
 * final field. The inflate overloads build the hierarchy and pass it to bind. bind searches for
 * twenty-seven children by id in a fixed order and takes one more reference, motionLayout,
 * straight from the root. A binding is constructed only once every lookup has returned a view;
 * otherwise bind throws, naming the first id it could not find. root and motionLayout end up
 * referring to the same CollapsibleToolbar object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.ui.view.CollapsibleToolbar;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.DownloadActionButton;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.livephish.views.ShowPageButtons;
import net.bravatec.multiband.R;

public final class ShowPageHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes this same object as motionLayout, so the two fields always
   * hold one reference.
   */
  @NonNull
  private final CollapsibleToolbar root;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * A separate view from removeFromFavoritesImageView and favoritesImageView; each has its own id,
   * and all three must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout addToFavoritesImageView;

  @NonNull
  public final AppCompatTextView albumHeaderTitle;

  @NonNull
  public final AppCompatTextView artistName;

  /**
   * Looked up through R.id.button_start_streaming, the one snake-case id in this binding, so
   * searching for the field name alone will not find the resource entry.
   */
  @NonNull
  public final DefaultButton buttonStartStreaming;

  /**
   * Typed as DownloadActionButton, so the view behind the downloadView id must be that class; the
   * unchecked generic return of the lookup means a mismatch surfaces as ClassCastException at this
   * assignment in bind.
   */
  @NonNull
  public final DownloadActionButton downloadView;

  @NonNull
  public final FrameLayout favoritesImageView;

  @NonNull
  public final FrameLayout formatLogoLayout;

  @NonNull
  public final LinearLayout headerInfoLayout;

  @NonNull
  public final AppCompatTextView headerSubtitle;

  @NonNull
  public final TextView learnMoreBtn;

  @NonNull
  public final AppCompatTextView liveCountdown;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Not found by id. bind assigns the root itself here, so a missing-id error can never name this
   * field.
   */
  @NonNull
  public final CollapsibleToolbar motionLayout;

  @NonNull
  public final ImageView mqaImageView;

  @NonNull
  public final ConstraintLayout notAvailableLayout;

  @NonNull
  public final FrameLayout removeFromFavoritesImageView;

  @NonNull
  public final FrameLayout sharingImageView;

  @NonNull
  public final ImageView showCoverImage;

  @NonNull
  public final AppCompatTextView showHeaderTitle;

  @NonNull
  public final FrameLayout showMoreImageView;

  @NonNull
  public final ShowPageButtons showPageButtons;

  /**
   * A ConstraintLayout found among the root's descendants by id. It is therefore a different view
   * from root, despite the layout sharing its name.
   */
  @NonNull
  public final ConstraintLayout showPageHeader;

  /**
   * Both navbars are MultilineNavbar views with their own ids. bind checks showPageNavBarHeader
   * before showPageNavBarStikky, so when both are absent only this one is reported.
   */
  @NonNull
  public final MultilineNavbar showPageNavBarHeader;

  @NonNull
  public final MultilineNavbar showPageNavBarStikky;

  @NonNull
  public final LinearLayout teldaViaInfoLayout;

  @NonNull
  public final ImageView sony360ImageView;

  /**
   * Typed as plain View, so whatever widget carries this id satisfies the lookup without a cast in
   * bind.
   */
  @NonNull
  public final View spaceImageView;

  /**
   * Many neighboring parameters share a type (FrameLayout, AppCompatTextView, ImageView,
   * LinearLayout), so the argument order in bind must match this order exactly. A shift would
   * compile and silently bind fields to the wrong views.
   */
  private ShowPageHeaderBinding(@NonNull CollapsibleToolbar rootView,
      @NonNull LinearLayout actionLayout, @NonNull FrameLayout addToFavoritesImageView,
      @NonNull AppCompatTextView albumHeaderTitle, @NonNull AppCompatTextView artistName,
      @NonNull DefaultButton buttonStartStreaming, @NonNull DownloadActionButton downloadView,
      @NonNull FrameLayout favoritesImageView, @NonNull FrameLayout formatLogoLayout,
      @NonNull LinearLayout headerInfoLayout, @NonNull AppCompatTextView headerSubtitle,
      @NonNull TextView learnMoreBtn, @NonNull AppCompatTextView liveCountdown,
      @NonNull ImageView lockIcon, @NonNull CollapsibleToolbar motionLayout,
      @NonNull ImageView mqaImageView, @NonNull ConstraintLayout notAvailableLayout,
      @NonNull FrameLayout removeFromFavoritesImageView, @NonNull FrameLayout sharingImageView,
      @NonNull ImageView showCoverImage, @NonNull AppCompatTextView showHeaderTitle,
      @NonNull FrameLayout showMoreImageView, @NonNull ShowPageButtons showPageButtons,
      @NonNull ConstraintLayout showPageHeader, @NonNull MultilineNavbar showPageNavBarHeader,
      @NonNull MultilineNavbar showPageNavBarStikky, @NonNull LinearLayout teldaViaInfoLayout,
      @NonNull ImageView sony360ImageView, @NonNull View spaceImageView) {
    this.root = rootView;
    this.actionLayout = actionLayout;
    this.addToFavoritesImageView = addToFavoritesImageView;
    this.albumHeaderTitle = albumHeaderTitle;
    this.artistName = artistName;
    this.buttonStartStreaming = buttonStartStreaming;
    this.downloadView = downloadView;
    this.favoritesImageView = favoritesImageView;
    this.formatLogoLayout = formatLogoLayout;
    this.headerInfoLayout = headerInfoLayout;
    this.headerSubtitle = headerSubtitle;
    this.learnMoreBtn = learnMoreBtn;
    this.liveCountdown = liveCountdown;
    this.lockIcon = lockIcon;
    this.motionLayout = motionLayout;
    this.mqaImageView = mqaImageView;
    this.notAvailableLayout = notAvailableLayout;
    this.removeFromFavoritesImageView = removeFromFavoritesImageView;
    this.sharingImageView = sharingImageView;
    this.showCoverImage = showCoverImage;
    this.showHeaderTitle = showHeaderTitle;
    this.showMoreImageView = showMoreImageView;
    this.showPageButtons = showPageButtons;
    this.showPageHeader = showPageHeader;
    this.showPageNavBarHeader = showPageNavBarHeader;
    this.showPageNavBarStikky = showPageNavBarStikky;
    this.teldaViaInfoLayout = teldaViaInfoLayout;
    this.sony360ImageView = sony360ImageView;
    this.spaceImageView = spaceImageView;
  }

  /**
   * Narrows ViewBinding's View return type to CollapsibleToolbar, so callers need no cast to use
   * toolbar-specific methods.
   */
  @Override
  @NonNull
  public CollapsibleToolbar getRoot() {
    return root;
  }

  @NonNull
  public static ShowPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; when attachToParent is true, parent
    // must be non-null for the addView on the next line.
    View root = inflater.inflate(R.layout.show_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPageHeaderBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    // Labeled block in which id is reassigned before each lookup, so when a lookup returns null
    // and breaks out, id names that view. For example, with actionLayout present and
    // addToFavoritesImageView absent, id is R.id.addToFavoritesImageView and nothing after it is
    // searched.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.addToFavoritesImageView;
      FrameLayout addToFavoritesImageView = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoritesImageView == null) {
        break missingId;
      }

      id = R.id.albumHeaderTitle;
      AppCompatTextView albumHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderTitle == null) {
        break missingId;
      }

      id = R.id.artistName;
      AppCompatTextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      // The id here is R.id.button_start_streaming even though the field is buttonStartStreaming;
      // the error message uses the resource entry name.
      id = R.id.button_start_streaming;
      DefaultButton buttonStartStreaming = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartStreaming == null) {
        break missingId;
      }

      id = R.id.downloadView;
      DownloadActionButton downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.favoritesImageView;
      FrameLayout favoritesImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesImageView == null) {
        break missingId;
      }

      id = R.id.formatLogoLayout;
      FrameLayout formatLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (formatLogoLayout == null) {
        break missingId;
      }

      id = R.id.headerInfoLayout;
      LinearLayout headerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoLayout == null) {
        break missingId;
      }

      id = R.id.headerSubtitle;
      AppCompatTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.learnMoreBtn;
      TextView learnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBtn == null) {
        break missingId;
      }

      id = R.id.liveCountdown;
      AppCompatTextView liveCountdown = ViewBindings.findChildViewById(rootView, id);
      if (liveCountdown == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      // No lookup and no change to id, because the root itself is this view and the child search
      // helper only looks below the root. If rootView is not a CollapsibleToolbar, the cast throws
      // ClassCastException here, after the first thirteen lookups have already passed.
      CollapsibleToolbar motionLayout = (CollapsibleToolbar) rootView;

      // id still holds R.id.lockIcon until this line resets it. The value is read only after a
      // break, and no break happens between the two assignments, so the stale value is never
      // reported.
      id = R.id.mqaImageView;
      ImageView mqaImageView = ViewBindings.findChildViewById(rootView, id);
      if (mqaImageView == null) {
        break missingId;
      }

      id = R.id.notAvailableLayout;
      ConstraintLayout notAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableLayout == null) {
        break missingId;
      }

      id = R.id.removeFromFavoritesImageView;
      FrameLayout removeFromFavoritesImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeFromFavoritesImageView == null) {
        break missingId;
      }

      id = R.id.sharingImageView;
      FrameLayout sharingImageView = ViewBindings.findChildViewById(rootView, id);
      if (sharingImageView == null) {
        break missingId;
      }

      id = R.id.showCoverImage;
      ImageView showCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (showCoverImage == null) {
        break missingId;
      }

      id = R.id.showHeaderTitle;
      AppCompatTextView showHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (showHeaderTitle == null) {
        break missingId;
      }

      id = R.id.showMoreImageView;
      FrameLayout showMoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreImageView == null) {
        break missingId;
      }

      // ShowPageButtons and the two MultilineNavbar lookups below must resolve to those exact
      // classes, because the generic lookup returns whatever view carries the id.
      id = R.id.showPageButtons;
      ShowPageButtons showPageButtons = ViewBindings.findChildViewById(rootView, id);
      if (showPageButtons == null) {
        break missingId;
      }

      id = R.id.showPageHeader;
      ConstraintLayout showPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (showPageHeader == null) {
        break missingId;
      }

      id = R.id.showPageNavBarHeader;
      MultilineNavbar showPageNavBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (showPageNavBarHeader == null) {
        break missingId;
      }

      id = R.id.showPageNavBarStikky;
      MultilineNavbar showPageNavBarStikky = ViewBindings.findChildViewById(rootView, id);
      if (showPageNavBarStikky == null) {
        break missingId;
      }

      // The last three lookups follow this one even though their names sort earlier, and the
      // constructor parameters follow the same order.
      id = R.id.teldaViaInfoLayout;
      LinearLayout teldaViaInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teldaViaInfoLayout == null) {
        break missingId;
      }

      id = R.id.sony360ImageView;
      ImageView sony360ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sony360ImageView == null) {
        break missingId;
      }

      // Final lookup; passing it means all twenty-seven ids resolved below the root.
      id = R.id.spaceImageView;
      View spaceImageView = ViewBindings.findChildViewById(rootView, id);
      if (spaceImageView == null) {
        break missingId;
      }

      // The cast repeats the one made for motionLayout, so the same reference fills both the root
      // field and the motionLayout field.
      return new ShowPageHeaderBinding((CollapsibleToolbar) rootView, actionLayout,
          addToFavoritesImageView, albumHeaderTitle, artistName, buttonStartStreaming,
          downloadView, favoritesImageView, formatLogoLayout, headerInfoLayout, headerSubtitle,
          learnMoreBtn, liveCountdown, lockIcon, motionLayout, mqaImageView, notAvailableLayout,
          removeFromFavoritesImageView, sharingImageView, showCoverImage, showHeaderTitle,
          showMoreImageView, showPageButtons, showPageHeader, showPageNavBarHeader,
          showPageNavBarStikky, teldaViaInfoLayout, sony360ImageView, spaceImageView);
    }
    // Only reached by a break; the message carries the full resource name of the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
