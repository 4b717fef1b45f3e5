/*
 * Holds typed references to the views of a dialog layout: a dismiss button, a progress bar, a list
 * and three text views, so callers need not look each one up. Either inflate overload creates the
 * layout and hands its root to bind. bind finds every required child by ID and builds the object
 * through the private constructor; it can also be called directly on a view inflated elsewhere. A
 * missing child stops construction with an exception naming that ID, so a returned instance has
 * all of its fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class DialogSubtitle implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the FrameLayout type so callers need
   * no cast.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView findingText;

  @NonNull
  public final TextView title;

  private DialogSubtitle(@NonNull FrameLayout rootView, @NonNull ImageView buttonDismiss,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitle, @NonNull TextView textFinding, @NonNull TextView title) {
    this.root = rootView;
    this.dismissButton = buttonDismiss;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.findingText = textFinding;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSubtitle inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitle inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it. Attaching
    // is done by hand below, so when attachToParent is true the parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.chromecast_devices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubtitle bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labeled block and skips the constructor. id
    // then still holds the ID that failed; for example, it is R.id.progress_bar when the dismiss
    // button was found but the progress bar was not.
    missingId: {
      id = R.id.button_dismiss;
      // findChildViewById searches the children of rootView, not rootView itself, so every ID here
      // must belong to a descendant.
      ImageView buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_finding;
      TextView textFinding = ViewBindings.findChildViewById(rootView, id);
      if (textFinding == null) {
        break missingId;
      }

      // The title's ID is read from a different R class than the other lookups; the failure path
      // works the same way.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogSubtitle((FrameLayout) rootView, buttonDismiss, progressBar, recyclerView,
          subtitle, textFinding, title);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
