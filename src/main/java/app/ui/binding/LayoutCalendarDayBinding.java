/*
 * Binds a calendar day cell: a LinearLayout root that holds a day-of-month text view and a
 * day-of-week text view. inflate creates the layout without attaching it through the inflater,
 * then calls bind. bind requires both text views, checks the day of month first and throws naming
 * the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.multiband.R;

public final class LayoutCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayOfMonthTxtVw;

  @NonNull
  public final TextView dayOfWeekTxtVw;

  private LayoutCalendarDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayOfMonthTxtVw, @NonNull TextView dayOfWeekTxtVw) {
    this.rootView = rootView;
    this.dayOfMonthTxtVw = dayOfMonthTxtVw;
    this.dayOfWeekTxtVw = dayOfWeekTxtVw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here. The attach step happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarDayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dayOfMonthTxtVw;
      TextView dayOfMonthTxtVw = ViewFinder.findChildViewById(rootView, id);
      if (dayOfMonthTxtVw == null) {
        break missingId;
      }

      id = R.id.dayOfWeekTxtVw;
      TextView dayOfWeekTxtVw = ViewFinder.findChildViewById(rootView, id);
      if (dayOfWeekTxtVw == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new LayoutCalendarDayBinding((LinearLayout) rootView, dayOfMonthTxtVw,
          dayOfWeekTxtVw);
    }
    // If both views are absent, only dayOfMonthTxtVw is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
