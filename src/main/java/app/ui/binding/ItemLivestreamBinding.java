/*
 * Holds typed references to the thirteen views of a livestream list item, so callers need no
 * further lookups. Both inflate overloads end in bind, which looks up each required child by id in
 * a fixed order. The binding is built only if every lookup succeeds; the first missing id aborts
 * bind with an exception naming that id. After construction every public field is final and
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class ItemLivestreamBinding implements ViewBinding {
    /**
     * Root of the inflated item, kept private and exposed only through getRoot, which narrows the
     * return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DefaultButton actionBtn;

    @NonNull
    public final FrameLayout actionButtonContainer;

    @NonNull
    public final DefaultButton addToCalendar;

    @NonNull
    public final TextView artistName;

    @NonNull
    public final TextView city;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView image;

    @NonNull
    public final DefaultButton listenNow;

    @NonNull
    public final TextView liveNow;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final TextView tvRestriction;

    @NonNull
    public final TextView venueCity;

    @NonNull
    public final DefaultButton watchNow;

    /**
     * Called only from bind after all lookups succeeded, so every argument has already passed its
     * null check there.
     */
    private ItemLivestreamBinding(@NonNull LinearLayout rootView, @NonNull DefaultButton actionBtn,
                                  @NonNull FrameLayout actionButtonContainer,
                                  @NonNull DefaultButton addToCalendar, @NonNull TextView artistName,
                                  @NonNull TextView city, @NonNull TextView date,
                                  @NonNull ImageView image, @NonNull DefaultButton listenNow,
                                  @NonNull TextView liveNow, @NonNull TextView textLabel,
                                  @NonNull TextView tvRestriction, @NonNull TextView venueCity,
                                  @NonNull DefaultButton watchNow) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.actionButtonContainer = actionButtonContainer;
        this.addToCalendar = addToCalendar;
        this.artistName = artistName;
        this.city = city;
        this.date = date;
        this.image = image;
        this.listenNow = listenNow;
        this.liveNow = liveNow;
        this.textLabel = textLabel;
        this.tvRestriction = tvRestriction;
        this.venueCity = venueCity;
        this.watchNow = watchNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into layout parameters,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLivestreamBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent, when given, only supplies layout parameters;
        // attaching is done separately below. If attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_livestream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLivestreamBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being attempted, so after a break it names the view that was
        // missing.
        int id;
        // Each break jumps past the return to the error path, and the lookup order decides which
        // id is reported when several are absent. For example, if actionBtn through city are found
        // but date is not, id still holds R.id.date when the block exits, and the later ids are
        // never looked up.
        missingId: {
            id = R.id.actionBtn;
            // findChildViewById searches the root's descendants, and the result is cast to the
            // declared type on assignment. A view of another class under this id therefore throws
            // ClassCastException here rather than being reported as missing.
            DefaultButton actionBtn = ViewBindings.findChildViewById(rootView, R.id.actionBtn);
            if (actionBtn == null) {
                break missingId;
            }

            id = R.id.actionButtonContainer;
            FrameLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, R.id.actionButtonContainer);
            if (actionButtonContainer == null) {
                break missingId;
            }

            id = R.id.add_to_calendar;
            DefaultButton addToCalendar = ViewBindings.findChildViewById(rootView, R.id.add_to_calendar);
            if (addToCalendar == null) {
                break missingId;
            }

            id = R.id.artistName;
            TextView artistName = ViewBindings.findChildViewById(rootView, R.id.artistName);
            if (artistName == null) {
                break missingId;
            }

            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, R.id.city);
            if (city == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
            if (date == null) {
                break missingId;
            }

            // This id is taken from a different R class than the others; the lookup uses whatever
            // integer that constant holds.
            id = com.appsflyer.R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.image);
            if (image == null) {
                break missingId;
            }

            id = R.id.listenNow;
            DefaultButton listenNow = ViewBindings.findChildViewById(rootView, R.id.listenNow);
            if (listenNow == null) {
                break missingId;
            }

            id = R.id.liveNow;
            TextView liveNow = ViewBindings.findChildViewById(rootView, R.id.liveNow);
            if (liveNow == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, R.id.textLabel);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.tvRestriction;
            TextView tvRestriction = ViewBindings.findChildViewById(rootView, R.id.tvRestriction);
            if (tvRestriction == null) {
                break missingId;
            }

            id = R.id.venueCity;
            TextView venueCity = ViewBindings.findChildViewById(rootView, R.id.venueCity);
            if (venueCity == null) {
                break missingId;
            }

            id = R.id.watchNow;
            DefaultButton watchNow = ViewBindings.findChildViewById(rootView, R.id.watchNow);
            if (watchNow == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new ItemLivestreamBinding((LinearLayout) rootView, actionBtn, actionButtonContainer,
                    addToCalendar, artistName, city, date, image, listenNow, liveNow, textLabel,
                    tvRestriction, venueCity, watchNow);
        }
        // getResourceName returns the full package:type/entry form, for example ending in id/date.
        // It throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
