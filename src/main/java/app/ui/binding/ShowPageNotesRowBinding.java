/*
 * Binds the show page notes row, a LinearLayout root with a read-more notes body and a notes
 * title, to typed fields. bind looks up the two children by id and reuses the root as
 * contentLayout. It throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.ReadMoreTextView;
import net.bravatec.multiband.R;

public final class ShowPageNotesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ReadMoreTextView notesBody;

  @NonNull
  public final TextView notesTitle;

  private ShowPageNotesRowBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout contentLayout, @NonNull final ReadMoreTextView notesBody,
      @NonNull final TextView notesTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.notesBody = notesBody;
    this.notesTitle = notesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPageNotesRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPageNotesRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attachToParent true then calls
    // addView on parent, which must be non-null.
    final View root = inflater.inflate(R.layout.show_page_notes_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPageNotesRowBinding bind(@NonNull final View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before either child is checked.
    final LinearLayout contentLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.notesBody;
      final ReadMoreTextView notesBody = ViewBindings.findChildViewById(rootView, R.id.notesBody);
      if (notesBody != null) {
        id = R.id.notesTitle;
        final TextView notesTitle = ViewBindings.findChildViewById(rootView, R.id.notesTitle);
        if (notesTitle != null) {
          return new ShowPageNotesRowBinding((LinearLayout) rootView, contentLayout, notesBody, notesTitle);
        }
      }
      break missingId;
    }
    // For example, notesBody found but notesTitle absent gives id R.id.notesTitle, reported by its
    // full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
