/*
 * Binds a list row showing an artist's artwork, name and description under a LinearLayout root.
 * inflate creates the row and passes it to bind. bind finds the three children by ID and builds
 * the instance only if all are present; otherwise it throws, naming the first ID it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class ItemArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageArtwork;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textName;

  private ItemArtistBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageArtwork,
      @NonNull TextView textDescription, @NonNull TextView textName) {
    this.root = rootView;
    this.imageArtwork = imageArtwork;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it directly;
   * inside a list adapter the usual call passes the parent with false.
   */
  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups go image, description, name. If text_description is missing, image_artwork is found
    // first, id stays at R.id.text_description, and the name lookup is never attempted.
    missingId: {
      id = R.id.image_artwork;
      ImageView imageArtwork = ViewBindings.findChildViewById(rootView, id);
      if (imageArtwork == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemArtistBinding((LinearLayout) rootView, imageArtwork, textDescription,
          textName);
    }
    // The numeric ID is turned into its resource name so the error message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
