/*
 * Binds the year row layout, a FrameLayout holding one image view and one year text view, to typed
 * fields. Both inflate overloads create the root and pass it to bind. bind finds each child by id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class ArtistYearRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView containerImage;

  @NonNull
  public final AppCompatTextView containerYear;

  private ArtistYearRowBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatImageView containerImage,
      @NonNull final AppCompatTextView containerYear) {
    this.rootView = rootView;
    this.containerImage = containerImage;
    this.containerYear = containerYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistYearRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistYearRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // bind needs. Attaching is then done by addView, so attachToParent true needs a non-null
    // parent.
    final View root = inflater.inflate(R.layout.artist_page_year_container_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistYearRowBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup, so on a null result the break leaves id naming the missing
    // view. For example, if containerImage is found and containerYear is absent, the message gives
    // R.id.containerYear.
    missingId: {
      id = R.id.containerImage;
      final AppCompatImageView containerImage = ViewBindings.findChildViewById(rootView, R.id.containerImage);
      if (containerImage != null) {
        id = R.id.containerYear;
        final AppCompatTextView containerYear = ViewBindings.findChildViewById(rootView, R.id.containerYear);
        if (containerYear != null) {
          return new ArtistYearRowBinding((FrameLayout) rootView, containerImage, containerYear);
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
