/*
 * Binds a subscription plan card: a ConstraintLayout holding a description container, label,
 * most-popular tag, period and price text, a purchase button, a subtitle and a title. inflate
 * creates the layout and passes its root to bind. bind resolves the eight children in field order
 * and throws on the first one absent. A returned binding therefore has every field set; it keeps
 * references only and changes nothing on the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

// Generate a binding class based on subscription_plan_item.xml.
public final class SubscriptionPlanItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout descriptionContainer;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView mostPopular;

    @NonNull
    public final TextView period;

    @NonNull
    public final TextView price;

    @NonNull
    public final DefaultButton purchase;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances exist only after bind has checked each child.
     */
    private SubscriptionPlanItemBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout descriptionContainer, @NonNull TextView label,
            @NonNull TextView mostPopular, @NonNull TextView period, @NonNull TextView price,
            @NonNull DefaultButton purchase, @NonNull TextView subtitle, @NonNull TextView title) {
        this.root = root;
        this.descriptionContainer = descriptionContainer;
        this.label = label;
        this.mostPopular = mostPopular;
        this.period = period;
        this.price = price;
        this.purchase = purchase;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SubscriptionPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionPlanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The fixed attachToRoot false keeps the root as the return value; a true attachToParent
        // then relies on parent being non-null for addView.
        final var root = inflater.inflate(R.layout.subscription_plan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionPlanItemBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the error path can name the first child not found, for
        // example R.id.price when the four before it were all present.
        int id;
        missingId: {
            // Layout IDs use underscores (description_container, most_popular) while fields use
            // camel case; renaming either side must keep them paired.
            id = R.id.description_container;
            final var descriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (descriptionContainer == null) {
                break missingId;
            }

            id = R.id.label;
            final var label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.most_popular;
            final var mostPopular = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mostPopular == null) {
                break missingId;
            }

            id = R.id.period;
            final var period = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (period == null) {
                break missingId;
            }

            id = R.id.price;
            final var price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.purchase;
            final var purchase = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (purchase == null) {
                break missingId;
            }

            id = R.id.subtitle;
            final var subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Read from a different R class than the other seven IDs; the lookup succeeds only if
            // that constant equals the ID on the title view in this layout.
            id = com.appsflyer.R.id.title;
            final var title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new SubscriptionPlanItemBinding((ConstraintLayout) rootView, descriptionContainer, label, mostPopular, period, price, purchase, subtitle, title);
        }
        // Resolves the numeric ID to its package:id/name form for the exception text.
        final var resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
