/*
 * Wraps the modal fragment layout, whose root FrameLayout is also its only bound view, the modal
 * container. bind does no child lookup: it checks the root for null and casts it once for each
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.bravatec.multiband.R;

public final class ModalFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout modalContainer;

    private ModalFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout modalContainer) {
        this.rootView = rootView;
        this.modalContainer = modalContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModalFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.modal_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModalFragmentBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException carrying the message rootView instead
        // of reaching the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both arguments are the same view, so modalContainer and getRoot() refer to one
        // FrameLayout. A root of any other type raises ClassCastException.
        return new ModalFragmentBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
