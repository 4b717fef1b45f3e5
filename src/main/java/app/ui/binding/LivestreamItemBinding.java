/*
 * Binds the item_livestream_redesigned layout, whose root is a ConstraintLayout. Its fields are an
 * action button, an artwork image, live and preordered labels, artist, date, location and venue
 * texts, and a date barrier. inflate produces the view tree and bind resolves nine required
 * children by id, failing on the first one absent, so a built instance never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

public final class LivestreamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton buttonAction;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the edges of the views it
   * references. It is required here like any visible child.
   */
  @NonNull
  public final Barrier dateBarrier;

  @NonNull
  public final ImageView imageArtwork;

  @NonNull
  public final TextView labelLive;

  @NonNull
  public final TextView labelPreordered;

  @NonNull
  public final TextView textArtistName;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textVenueName;

  private LivestreamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton buttonAction, @NonNull Barrier dateBarrier,
      @NonNull ImageView imageArtwork, @NonNull TextView labelLive,
      @NonNull TextView labelPreordered, @NonNull TextView textArtistName,
      @NonNull TextView textDate, @NonNull TextView textLocation, @NonNull TextView textVenueName) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.dateBarrier = dateBarrier;
    this.imageArtwork = imageArtwork;
    this.labelLive = labelLive;
    this.labelPreordered = labelPreordered;
    this.textArtistName = textArtistName;
    this.textDate = textDate;
    this.textLocation = textLocation;
    this.textVenueName = textVenueName;
  }

  /**
   * Returns the ConstraintLayout cast in bind, the view to place in a list row or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed to false keeps root pointing at the layout's own top
    // view, which bind needs. Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_livestream_redesigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view not found.
    int id;
    // The lookups run in alphabetical order of their ids, and a break from any of them goes to the
    // throw after the block. A view found under an id but of another type fails its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.button_action;
      DefaultButton buttonAction = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.date_barrier;
      Barrier dateBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (dateBarrier == null) {
        break missingId;
      }

      id = R.id.image_artwork;
      ImageView imageArtwork = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageArtwork == null) {
        break missingId;
      }

      id = R.id.label_live;
      TextView labelLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelLive == null) {
        break missingId;
      }

      id = R.id.label_preordered;
      TextView labelPreordered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelPreordered == null) {
        break missingId;
      }

      id = R.id.text_artist_name;
      TextView textArtistName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textArtistName == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView textLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_venue_name;
      TextView textVenueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVenueName == null) {
        break missingId;
      }

      // Reached only with all nine views found, and the root must be a ConstraintLayout.
      return new LivestreamItemBinding((ConstraintLayout) rootView, buttonAction, dateBarrier,
          imageArtwork, labelLive, labelPreordered, textArtistName, textDate, textLocation,
          textVenueName);
    }
    // For example, if label_live is absent, id is R.id.label_live and the message names it, even
    // if later views such as text_date are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
