/*
 * Wraps the tab container layout, whose only bound view is its FrameLayout root. inflate builds
 * that root from the layout resource and optionally attaches it to a parent, then passes it to
 * bind. bind looks up no children; it casts the root and stores it as both the root and the tab
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import net.bravatec.multiband.R;

/**
 * ViewBinding for FragmentTabContainer
 */
public final class FragmentTabContainerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Tab container
     */
    @NonNull
    public final FrameLayout tabContainer;

    /**
     * Receives the same FrameLayout twice when called from bind, so the two fields always hold one
     * object.
     */
    private FragmentTabContainerBinding(
        @NonNull FrameLayout rootView,
        @NonNull FrameLayout tabContainer
    ) {
        this.rootView = rootView;
        this.tabContainer = tabContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate and bind the layout
     */
    @NonNull
    public static FragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and bind the layout with optional parent
     */
    @NonNull
    public static FragmentTabContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The literal false leaves attaching to the addView call below, which runs only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tab_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing view hierarchy
     */
    @NonNull
    public static FragmentTabContainerBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at run time, so this check throws with the
        // parameter name before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The FrameLayout root is also the tab container
        FrameLayout root = (FrameLayout) rootView;
        // No child is looked up, so this bind cannot fail for a missing id; only a root that is
        // not a FrameLayout fails, with ClassCastException on the cast above.
        return new FragmentTabContainerBinding(root, root);
    }
}
