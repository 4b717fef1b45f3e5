/*
 * Gives typed access to the icon and text views of the custom snackbar layout, whose root is a
 * LinearLayout. inflate creates the view tree and can optionally attach it to a parent. bind then
 * looks up both children by id and throws with the resource name of the first one missing.
 * Instances come only from bind, because the constructor is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.bravatec.multiband.R;

/**
 * Custom Snackbar 布局的 ViewBinding
 */
public final class CustomSnackbarBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot(); callers add this view to a container to
     * show the snackbar content.
     */
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Snackbar 图标
     */
    @NonNull
    public final ImageView snackbarIcon;
    
    /**
     * Snackbar 文本
     */
    @NonNull
    public final TextView snackbarText;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private CustomSnackbarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView snackbarIcon,
            @NonNull TextView snackbarText
    ) {
        this.rootView = rootView;
        this.snackbarIcon = snackbarIcon;
        this.snackbarText = snackbarText;
    }

    /**
     * Get the root view
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout
     */
    @NonNull
    public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout
     */
    @NonNull
    public static CustomSnackbarBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with false keeps the root detached while still using parent for its layout
        // params; the explicit addView attaches it only when the caller asks.
        View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the views
     */
    @NonNull
    public static CustomSnackbarBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block means one lookup returned null; id then holds that view's id,
        // and execution continues to the throw.
        missingId:
        {
            id = R.id.snackbarIcon;
            ImageView snackbarIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (snackbarIcon == null) break missingId;

            id = R.id.snackbarText;
            TextView snackbarText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (snackbarText == null) break missingId;

            // The root is cast to LinearLayout last, so a root of the wrong type fails with
            // ClassCastException rather than the missing-view message.
            return new CustomSnackbarBinding((LinearLayout) rootView, snackbarIcon, snackbarText);
        }
        // getResourceName turns the failing id into its full name, for example
        // package:id/snackbarText when only the text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
