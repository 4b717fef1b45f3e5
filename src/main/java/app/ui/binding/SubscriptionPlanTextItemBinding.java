/*
 * Binds a subscription plan text item whose whole layout is a single TextView, exposed both as
 * getRoot() and as the text field. inflate creates it, and bind only null-checks and casts the
 * root, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;

public final class SubscriptionPlanTextItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private SubscriptionPlanTextItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionPlanTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionPlanTextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_plan_text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionPlanTextItemBinding bind(@NonNull View rootView) {
        // A null root gets a NullPointerException with the message rootView before any cast is
        // attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same view is cast twice, so text and getRoot() are one object. A root that is not a
        // TextView raises ClassCastException.
        return new SubscriptionPlanTextItemBinding((TextView) rootView, (TextView) rootView);
    }
}
