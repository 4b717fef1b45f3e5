/*
 * Binds the buttons and title text of the layout_tabs_navbar layout to typed final fields, with a
 * LinearLayout as the root. The inflate overloads inflate the layout detached, optionally add it
 * to parent, and then call bind. bind resolves each child in a fixed order and builds the binding
 * through the private constructor only after all of them are found. On the first missing child it
 * throws an exception naming that child's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.AnimatedImageView;
import net.bravatec.multiband.R;

public final class TabsNavbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AnimatedImageView buttonRadio;

    @NonNull
    public final ImageView buttonScan;

    @NonNull
    public final ImageView buttonSettings;

    @NonNull
    public final TextView primaryTitle;

    private TabsNavbarBinding(@NonNull LinearLayout rootView,
            @NonNull AnimatedImageView buttonRadio, @NonNull ImageView buttonScan,
            @NonNull ImageView buttonSettings, @NonNull TextView primaryTitle) {
        this.root = rootView;
        this.buttonRadio = buttonRadio;
        this.buttonScan = buttonScan;
        this.buttonSettings = buttonSettings;
        this.primaryTitle = primaryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabsNavbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsNavbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the layout's LinearLayout rather than parent,
        // which the cast in bind needs.
        View root = inflater.inflate(R.layout.layout_tabs_navbar, parent, false);
        // Attaching with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsNavbarBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        // The first null lookup exits the block, so at most one id is ever reported.
        missingId: {
            id = R.id.button_radio;
            // findChildViewById is generic, so assigning its result to AnimatedImageView casts it.
            // A view with this id but of another type throws ClassCastException instead of
            // returning null.
            AnimatedImageView buttonRadio = ViewBindings.findChildViewById(rootView, id);
            if (buttonRadio == null) {
                break missingId;
            }

            id = R.id.button_scan;
            ImageView buttonScan = ViewBindings.findChildViewById(rootView, id);
            if (buttonScan == null) {
                break missingId;
            }

            id = R.id.button_settings;
            ImageView buttonSettings = ViewBindings.findChildViewById(rootView, id);
            if (buttonSettings == null) {
                break missingId;
            }

            id = R.id.primaryTitle;
            TextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (primaryTitle == null) {
                break missingId;
            }

            // The cast of the root throws ClassCastException if it is not a LinearLayout.
            return new TabsNavbarBinding((LinearLayout) rootView, buttonRadio, buttonScan,
                    buttonSettings, primaryTitle);
        }
        // getResourceName turns the stored int id into its package:id/entry name for the message,
        // for example "<package>:id/button_scan".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
