/*
 * Binds the text views of the custom_toast layout under a FrameLayout root. Both inflate overloads
 * inflate detached, optionally add the root to parent, and call bind, which looks up each child by
 * id. customToastContainer is not looked up: it is the root view itself, so it and getRoot()
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class ToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout customToastContainer;

    @NonNull
    public final TextView tvToast;

    @NonNull
    public final TextView tvToastWithIcon;

    private ToastBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout customToastContainer,
            @NonNull TextView tvToast, @NonNull TextView tvToastWithIcon) {
        this.root = rootView;
        this.customToastContainer = customToastContainer;
        this.tvToast = tvToast;
        this.tvToastWithIcon = tvToastWithIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root, which bind then casts to
        // FrameLayout.
        View root = inflater.inflate(R.layout.custom_toast, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The cast runs before any lookup, so a wrong root type fails with ClassCastException
            // before any missing child is checked.
            FrameLayout customToastContainer = (FrameLayout) rootView;

            // tvToast is checked before tvToastWithIcon. If both are absent, only tvToast is
            // named.
            id = R.id.tvToast;
            TextView tvToast = ViewBindings.findChildViewById(rootView, id);
            if (tvToast == null) {
                break missingId;
            }

            id = R.id.tvToastWithIcon;
            TextView tvToastWithIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvToastWithIcon == null) {
                break missingId;
            }

            return new ToastBinding((FrameLayout) rootView, customToastContainer, tvToast,
                    tvToastWithIcon);
        }
        // Reached only through a break. The id left by the failed lookup becomes a
        // package:id/entry name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
