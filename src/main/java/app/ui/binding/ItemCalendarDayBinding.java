/*
 * Wraps the calendar day item layout, whose root is itself the only view exposed, so there are no
 * child lookups; inflate creates the view and bind just checks and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.livephish.views.CalendarDayButton;
import net.bravatec.multiband.R;

// Generate a binding class based on item_calendar_day.xml.
public final class ItemCalendarDayBinding implements ViewBinding {

    @NonNull
    private final CalendarDayButton root;

    private ItemCalendarDayBinding(@NonNull CalendarDayButton root) {
        this.root = root;
    }

    @Override
    @NonNull
    public CalendarDayButton getRoot() {
        return root;
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true the parent, which must then be non-null,
        // adds it.
        final var root = inflater.inflate(R.layout.item_calendar_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarDayBinding bind(@NonNull View rootView) {
        // The only check made: a null root throws here, before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is any view other than a
        // CalendarDayButton.
        return new ItemCalendarDayBinding((CalendarDayButton) rootView);
    }
}
