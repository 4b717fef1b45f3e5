/*
 * Binds the exclusive_offer_item layout, whose ConstraintLayout root holds an action button, a
 * logo image, and title and subtitle texts. The inflate methods produce the root view and pass it
 * to bind, which resolves each child by id in a fixed order. The first id that finds nothing is
 * reported in a NullPointerException. Only a full set reaches the private constructor, so all four
 * public fields are non-null.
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
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class ExclusiveOfferItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final DefaultButton actionButton;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private ExclusiveOfferItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull DefaultButton actionButton, @NonNull ImageView logo,
                                      @NonNull TextView subtitle, @NonNull TextView title) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.logo = logo;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExclusiveOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExclusiveOfferItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Not attached here even when requested. With true, the inflater would return the parent,
        // and bind would then run on the wrong view.
        View root = inflater.inflate(R.layout.exclusive_offer_item, parent, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExclusiveOfferItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            id = R.id.actionButton;
            DefaultButton actionButton = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // This id comes from a different package's R class than the other ids. The lookup only
            // compares its integer value.
            id = com.appsflyer.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ExclusiveOfferItemBinding((ConstraintLayout) rootView, actionButton, logo,
                    subtitle, title);
        }
        // Example: if actionButton and logo exist but subtitle does not, the block is left with id
        // equal to R.id.subtitle, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
