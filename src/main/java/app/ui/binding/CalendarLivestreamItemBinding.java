/*
 * Binds a livestream calendar item under a ConstraintLayout root: artwork, a live label, artist,
 * venue, date and location texts, and an add-to-calendar icon. bind checks the seven ids one after
 * another inside a labeled block. The first missing one breaks out, and the code after the block
 * converts that id to its resource name and throws. Only a view tree holding all seven yields an
 * instance, so holders can use the fields without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class CalendarLivestreamItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addToCalendar;

    @NonNull
    public final ImageView imageArtwork;

    @NonNull
    public final TextView labelLive;

    @NonNull
    public final TextView textArtistName;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textLocation;

    @NonNull
    public final TextView textVenueName;

    /**
     * Argument order matches the call in bind. Several parameters share the TextView type, so
     * swapping two of them here or there would still compile but bind the wrong views.
     */
    private CalendarLivestreamItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addToCalendar, @NonNull ImageView imageArtwork, @NonNull TextView labelLive, @NonNull TextView textArtistName, @NonNull TextView textDate, @NonNull TextView textLocation, @NonNull TextView textVenueName) {
        this.rootView = rootView;
        this.addToCalendar = addToCalendar;
        this.imageArtwork = imageArtwork;
        this.labelLive = labelLive;
        this.textArtistName = textArtistName;
        this.textDate = textDate;
        this.textLocation = textLocation;
        this.textVenueName = textVenueName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarLivestreamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarLivestreamItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw a NullPointerException, so
        // that combination needs a real container.
        View root = inflater.inflate(R.layout.item_calendar_livestream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarLivestreamItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout ids are snake case, such as add_to_calendar, while the fields use camel
            // case. Renaming an id in the layout changes the R.id constant used here.
            id = R.id.add_to_calendar;
            ImageView add_to_calendar = ViewBindings.findChildViewById(rootView, id);
            if (add_to_calendar == null) {
                break missingId;
            }

            id = R.id.image_artwork;
            ImageView imageArtwork = ViewBindings.findChildViewById(rootView, id);
            if (imageArtwork == null) {
                break missingId;
            }

            id = R.id.label_live;
            TextView labelLive = ViewBindings.findChildViewById(rootView, id);
            if (labelLive == null) {
                break missingId;
            }

            id = R.id.text_artist_name;
            TextView textArtistName = ViewBindings.findChildViewById(rootView, id);
            if (textArtistName == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_location;
            TextView textLocation = ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }

            // Venue name is checked last, so it is reported missing only when the six earlier
            // views are all present.
            id = R.id.text_venue_name;
            TextView textVenueName = ViewBindings.findChildViewById(rootView, id);
            if (textVenueName == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens after all lookups. A wrong root type therefore
            // surfaces as a ClassCastException rather than the missing-view message.
            return new CalendarLivestreamItemBinding((ConstraintLayout) rootView, add_to_calendar,
                    imageArtwork, labelLive, textArtistName, textDate, textLocation, textVenueName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
