/*
 * Wraps an inflated add-to-calendar row, a FrameLayout root with one required DefaultButton. bind
 * finds the button by ID and fails fast if it is absent, and both inflate overloads build the
 * layout and hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class AddToCalendarRowBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, kept under its concrete FrameLayout type so getRoot
   * returns it without a cast.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final DefaultButton addToCalendar;

  private AddToCalendarRowBinding(@NonNull FrameLayout root,
      @NonNull DefaultButton addToCalendar) {
    this.root = root;
    this.addToCalendar = addToCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddToCalendarRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    // The labeled block lets a failed lookup jump straight past the return to the error path,
    // which reports whatever ID was last stored in id.
    missingId: {
      id = R.id.addToCalendar;
      DefaultButton addToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendar == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a root of the wrong type surfaces as
      // ClassCastException rather than the missing-view message.
      return new AddToCalendarRowBinding((FrameLayout) rootView, addToCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddToCalendarRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToCalendarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters for the new root; attaching is
    // done by hand below and then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.add_to_calendar_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
