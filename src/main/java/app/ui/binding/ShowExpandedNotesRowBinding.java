/*
 * Binds an expanded notes row, a LinearLayout root with a title and body text. bind first casts
 * the root, which also serves as contentLayout, then looks up the body and title by id and throws
 * on the first one missing. getRoot and contentLayout return the same view.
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

import net.bravatec.multiband.R;

public final class ShowExpandedNotesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView notesBody;

  @NonNull
  public final TextView notesTitle;

  private ShowExpandedNotesRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView notesBody,
      @NonNull TextView notesTitle) {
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
  public static ShowExpandedNotesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowExpandedNotesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent before bind checks its children, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.show_expanded_notes_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowExpandedNotesRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if both text views exist.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // notesBody is checked before notesTitle, so when both are missing the error names
      // notesBody.
      id = R.id.notesBody;
      TextView notesBody = ViewBindings.findChildViewById(rootView, id);
      if (notesBody == null) {
        break missingId;
      }

      id = R.id.notesTitle;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      return new ShowExpandedNotesRowBinding((LinearLayout) rootView, contentLayout, notesBody,
          notesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " plus the full resource name of notesBody or
    // notesTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
