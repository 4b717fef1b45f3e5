/*
 * Binds the plan period selector layout: a FrameLayout root with monthly and annual text and a
 * linear container for the annual option. inflate builds it and passes the root to bind. bind
 * checks the three children in order and throws naming the first one missing, so no field of a
 * returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

// Generate a binding class based on subscription_plan_period_item.xml.
public final class SubscriptionPlanPeriodItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView annual;

    @NonNull
    public final LinearLayout annualLayout;

    @NonNull
    public final TextView monthly;

    private SubscriptionPlanPeriodItemBinding(@NonNull FrameLayout root, @NonNull TextView annual,
            @NonNull LinearLayout annualLayout, @NonNull TextView monthly) {
        this.root = root;
        this.annual = annual;
        this.annualLayout = annualLayout;
        this.monthly = monthly;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static SubscriptionPlanPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is detached and its layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionPlanPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand; attachToParent true needs a non-null
        // parent.
        final var root = inflater.inflate(R.layout.subscription_plan_period_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionPlanPeriodItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.annual;
            final var annual = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (annual == null) {
                break missingId;
            }

            // annual and annual_layout are distinct IDs; the TextView and the LinearLayout are
            // looked up separately, and the casts fail with ClassCastException if the layout gives
            // these IDs to views of other types.
            id = R.id.annual_layout;
            final var annualLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (annualLayout == null) {
                break missingId;
            }

            id = R.id.monthly;
            final var monthly = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (monthly == null) {
                break missingId;
            }

            return new SubscriptionPlanPeriodItemBinding((FrameLayout) rootView, annual, annualLayout, monthly);
        }
        // Example: with annual and annual_layout found but monthly absent, id holds R.id.monthly
        // and the message names it.
        final var resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
