/*
 * Binds the recent_livestreams_item layout, a ConstraintLayout row with an artist name, a date, an
 * image, a venue location and a venue name. inflate turns the layout into a view and hands it to
 * bind, which resolves the five children by id in order and throws for the first it cannot find.
 * Otherwise the private constructor stores them, so each public field is non-null on any returned
 * binding.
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

public final class RecentLivestreamsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView artistName;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView venueLocation;

    @NonNull
    public final TextView venueName;

    private RecentLivestreamsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView artistName, @NonNull TextView date, @NonNull ImageView image,
            @NonNull TextView venueLocation, @NonNull TextView venueName) {
        this.root = rootView;
        this.artistName = artistName;
        this.date = date;
        this.image = image;
        this.venueLocation = venueLocation;
        this.venueName = venueName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecentLivestreamsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentLivestreamsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false sizes the row for that parent without adding it. Returning
        // the row itself keeps bind's cast valid.
        View root = inflater.inflate(R.layout.recent_livestreams_item, parent, false);
        // attachToParent true needs a non-null parent; with null, addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentLivestreamsItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            id = R.id.artistName;
            TextView artistName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (artistName == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // Unlike the other ids, this one comes from a different package's R class. Only its
            // integer value is used for the lookup.
            id = com.appsflyer.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.venueLocation;
            TextView venueLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (venueLocation == null) {
                break missingId;
            }

            id = R.id.venueName;
            TextView venueName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (venueName == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The root must be a ConstraintLayout for
            // the cast to pass.
            return new RecentLivestreamsItemBinding((ConstraintLayout) rootView, artistName, date,
                    image, venueLocation, venueName);
        }
        // Example: artistName and date found but image missing leaves id equal to the image id,
        // whose full resource name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
