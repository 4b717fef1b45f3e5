/*
 * Gives typed access to a row layout that holds one required text view. Both inflate overloads
 * inflate the layout and pass its root to bind. bind can also take a view inflated elsewhere, and
 * it alone calls the private constructor, so a binding exists only once the text view has been
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class ArtistYearRowBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView artistYearTitle;

  private ArtistYearRowBinding2(@NonNull ConstraintLayout root,
      @NonNull TextView artistYearTitle) {
    this.root = root;
    this.artistYearTitle = artistYearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArtistYearRowBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Only one lookup runs, so on failure the message always names artistYearTitle.
    missingId: {
      id = R.id.artistYearTitle;
      TextView artistYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (artistYearTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the root of the layout to be a ConstraintLayout.
      return new ArtistYearRowBinding2((ConstraintLayout) rootView, artistYearTitle);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArtistYearRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistYearRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_year_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
