/*
 * Binds an offline bar made of a FrameLayout root with two required TextViews. bind finds them in
 * order and stores them in final fields; a missing one stops bind with an exception naming it.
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

public final class OfflineBarViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView offlineText;

    @NonNull
    public final TextView openDownloads;

    private OfflineBarViewBinding(@NonNull FrameLayout rootView, @NonNull TextView offlineText,
                                  @NonNull TextView openDownloads) {
        this.rootView = rootView;
        this.offlineText = offlineText;
        this.openDownloads = openDownloads;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineBarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineBarViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that addView below attaches only when asked. Passing
        // parent still lets it supply layout parameters.
        View root = inflater.inflate(R.layout.offline_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineBarViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, offline_text then open_downloads. If both are absent, only
        // offline_text is reported, because the first break exits the block.
        missingId: {
            id = R.id.offline_text;
            TextView offlineText = ViewBindings.findChildViewById(rootView, R.id.offline_text);
            if (offlineText == null) {
                break missingId;
            }

            id = R.id.open_downloads;
            TextView openDownloads = ViewBindings.findChildViewById(rootView, R.id.open_downloads);
            if (openDownloads == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root that is not a
            // FrameLayout throws ClassCastException.
            return new OfflineBarViewBinding((FrameLayout) rootView, offlineText, openDownloads);
        }
        // Reached only through a break, with id naming the missing view, which getResourceName
        // renders in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
