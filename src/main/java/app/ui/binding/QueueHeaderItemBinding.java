/*
 * Binds the queue header item, a FrameLayout root with a menu icon and a title text. bind finds
 * the icon and then the title below the root. If either is missing, it throws with the resource
 * name of the id that failed, so an instance always carries both views.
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

public final class QueueHeaderItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView title;

    private QueueHeaderItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView menuIcon, @NonNull TextView title) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QueueHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QueueHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the header root, which is what bind expects. With
        // attachToParent set, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.queue_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QueueHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menuIcon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            // The title id comes from a different R class than the menu icon id. The lookup uses
            // whatever integer that constant holds, and a missing-view message would show that
            // resource's own package in its name.
            id = com.appsflyer.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new QueueHeaderItemBinding((FrameLayout) rootView, menuIcon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
