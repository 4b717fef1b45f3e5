/*
 * Binds the item_livestream_action layout, a FrameLayout root that holds one button, to a typed
 * reference. inflate builds the root, and bind looks up the button_action child, returning the
 * binding if it is found and throwing otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class ItemLivestreamActionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Filled from the child with id button_action.
     */
    @NonNull
    public final DefaultButton actionButton;

    private ItemLivestreamActionBinding(@NonNull FrameLayout rootView,
                                        @NonNull DefaultButton buttonAction) {
        this.root = rootView;
        this.actionButton = buttonAction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLivestreamActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLivestreamActionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only supplies layout params here. Passing true would make the inflater return
        // the parent instead of the item root.
        View root = inflater.inflate(R.layout.item_livestream_action, parent, false);
        // attachToParent true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLivestreamActionBinding bind(@NonNull View rootView) {
        // Leaves the block when the view is missing, with its id still in id.
        int id;
        missingId: {
            id = R.id.button_action;
            DefaultButton buttonAction = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new ItemLivestreamActionBinding((FrameLayout) rootView, buttonAction);
        }
        // There is only one lookup, so this path always reports button_action.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
