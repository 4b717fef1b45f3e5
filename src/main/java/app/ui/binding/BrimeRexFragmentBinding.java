/*
 * Gives typed access to the four required child views of the live_audio_streams_fragment layout,
 * which has a ConstraintLayout root. Either inflate overload inflates that layout and delegates to
 * bind. bind checks the children one by one and fails on the first that is missing. When all are
 * found, it builds the binding around the root. The status view, navbar, list and its progress bar
 * are then reachable as final fields for as long as the view tree lives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class BrimeRexFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar rvProgressBar;

  private BrimeRexFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull MultilineNavbar navbar,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar rvProgressBar) {
    this.rootView = rootView;
    this.generalStatusView = generalStatusView;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
    this.rvProgressBar = rvProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrimeRexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrimeRexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build the root's layout params here; attaching is done
    // separately, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.live_audio_streams_fragment, parent, false);
    // A true attachToParent with a null parent makes the next line throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrimeRexFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception names the missing view.
    int id;
    // Lookups run in the order written and stop at the first null. For example, with both navbar
    // and rvProgressBar missing, only navbar is reported.
    missingId: {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvProgressBar;
      ProgressBar rvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new BrimeRexFragmentBinding((ConstraintLayout) rootView, generalStatusView,
          navbar, recyclerView, rvProgressBar);
    }
    // The ID left in id is the one that failed; its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
