/*
 * Binds an offer row layout whose root is a LinearLayout with four text children: two typed as
 * TextView and two as AppCompatTextView. bind looks each up by ID and throws NullPointerException
 * on the first absent one. It then casts the root and calls the private constructor. inflate
 * builds the tree from resources and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

/**
 * View binding for the watch_events_offer_row_section layout.
 */
public final class WatchEventsOfferRowSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView alreadyPurchased;

    @NonNull
    public final TextView priceBtn;

    /**
     * Typed as AppCompatTextView, so the view under R.id.priceSubtitle must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView priceSubtitle;

    @NonNull
    public final AppCompatTextView priceTitle;

    /**
     * Arguments are positional in pairs of the same type. textView fills alreadyPurchased and
     * textView2 fills priceBtn. Swapping either pair, here or in bind, compiles but exchanges the
     * views.
     */
    private WatchEventsOfferRowSectionBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2
    ) {
        root = linearLayout;
        alreadyPurchased = textView;
        priceBtn = textView2;
        priceSubtitle = appCompatTextView;
        priceTitle = appCompatTextView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WatchEventsOfferRowSectionBinding bind(@NonNull View view) {


        // Lookups run in this order and stop at the first missing ID. For example, if
        // alreadyPurchased is absent, the price views are never searched.
        final int id_alreadyPurchased = R.id.alreadyPurchased;
        TextView _alreadyPurchased = ViewBindings.findChildViewById(view, id_alreadyPurchased);
        if (_alreadyPurchased == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_alreadyPurchased));
        }

        final int id_priceBtn = R.id.priceBtn;
        TextView _priceBtn = ViewBindings.findChildViewById(view, id_priceBtn);
        if (_priceBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_priceBtn));
        }

        final int id_priceSubtitle = R.id.priceSubtitle;
        // Same rule as priceTitle below: the matched view must be an AppCompatTextView, not just a
        // TextView.
        AppCompatTextView _priceSubtitle = ViewBindings.findChildViewById(view, id_priceSubtitle);
        if (_priceSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_priceSubtitle));
        }

        final int id_priceTitle = R.id.priceTitle;
        AppCompatTextView _priceTitle = ViewBindings.findChildViewById(view, id_priceTitle);
        if (_priceTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_priceTitle));
        }

        // A root that is not a LinearLayout throws ClassCastException after all four lookups pass.
        return new WatchEventsOfferRowSectionBinding(
                (LinearLayout) view
                ,
                _alreadyPurchased,
                _priceBtn,
                _priceSubtitle,
                _priceTitle

        );
    }

    @NonNull
    public static WatchEventsOfferRowSectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WatchEventsOfferRowSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the root LayoutParams and
        // still returns the root for bind.
        View view = layoutInflater.inflate(R.layout.watch_events_offer_row_section, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
