/*
 * Gives typed access to the root LinearLayout and the author, body and date views of the
 * show_review_item layout. inflate creates the layout and bind resolves the three children by id,
 * building the binding only when all exist and otherwise throwing a NullPointerException that
 * names the first missing id.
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

public final class ShowReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  /**
   * Looked up with the ReadMoreTextView type, so a view with this id that is of another class
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final ReadMoreTextView body;

  @NonNull
  public final TextView date;

  private ShowReviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull ReadMoreTextView body, @NonNull TextView date) {
    this.rootView = rootView;
    this.author = author;
    this.body = body;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_review_item, parent, false);
    // With attachToParent true, parent must be non-null; the root is added before bind checks its
    // children, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowReviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in author, body, date order, so a layout lacking both body and date reports body.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.body;
      ReadMoreTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      return new ShowReviewItemBinding((LinearLayout) rootView, author, body, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
