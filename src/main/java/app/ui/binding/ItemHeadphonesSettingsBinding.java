/*
 * Binds the item_headphones_settings layout, a FrameLayout root with a check icon, a type icon and
 * a name label. inflate creates the root, and bind finds the three children by id, failing with
 * the name of the first missing one, so a built binding always has every field set. The field
 * names differ from the layout ids: ivCheck, ivType and tvName fill checkIcon, typeIcon and
 * nameLabel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.multiband.R;

public final class ItemHeadphonesSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final TextView nameLabel;

    private ItemHeadphonesSettingsBinding(@NonNull FrameLayout rootView,
                                          @NonNull ImageView ivCheck, @NonNull ImageView ivType,
                                          @NonNull TextView tvName) {
        this.root = rootView;
        this.checkIcon = ivCheck;
        this.typeIcon = ivType;
        this.nameLabel = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeadphonesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadphonesSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Attach stays false so that the returned view is the item root that bind casts, not the
        // parent.
        View root = inflater.inflate(R.layout.item_headphones_settings, parent, false);
        // Requires a non-null parent when true; a null parent would make addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeadphonesSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            id = R.id.ivCheck;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivType;
            ImageView ivType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new ItemHeadphonesSettingsBinding((FrameLayout) rootView, ivCheck, ivType,
                    tvName);
        }
        // getResourceName gives the full name, for example package:id/ivType when only ivCheck was
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
