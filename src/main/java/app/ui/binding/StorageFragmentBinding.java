/*
 * Binds storage_fragment, a ConstraintLayout root containing a multiline navbar, a progress bar, a
 * plain RecyclerView and the unreachableSDCardView text. inflate creates the tree and passes the
 * root to bind. bind looks up four children by id and throws, naming the first missing one. The
 * fifth field, rootLayout, is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class StorageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView; it is public, whereas rootView can only be reached through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView unreachableSDCardView;

  private StorageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MultilineNavbar navbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView unreachableSDCardView) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.unreachableSDCardView = unreachableSDCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.storage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that the exception can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.navbar;
      MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, R.id.navbar);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup or id assignment is needed here because the root always exists; a root of the
      // wrong type throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.unreachableSDCardView;
      TextView unreachableSDCardView = ViewBindings.findChildViewById(rootView, R.id.unreachableSDCardView);
      if (unreachableSDCardView == null) {
        break missingId;
      }

      return new StorageFragmentBinding((ConstraintLayout) rootView, navbar, progressBar,
          recyclerView, rootLayout, unreachableSDCardView);
    }
    // Example: a layout lacking progressBar leaves id at R.id.progressBar, so the message ends
    // with id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
