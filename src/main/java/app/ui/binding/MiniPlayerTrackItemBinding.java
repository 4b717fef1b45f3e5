/*
 * Binds the title and subtitle text views of a mini player track item whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up both children
 * and either returns a fully populated binding or throws naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

// Generate a binding class based on mini_player_track_item.xml.
public final class MiniPlayerTrackItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private MiniPlayerTrackItemBinding(@NonNull LinearLayout root, @NonNull TextView subtitleView,
            @NonNull TextView titleView) {
        this.root = root;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MiniPlayerTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent-less inflation: no container layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiniPlayerTrackItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the return value; attaching
        // afterwards requires parent to be non-null.
        final var root = inflater.inflate(R.layout.mini_player_track_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiniPlayerTrackItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; after a break it identifies the child that was absent. If
        // subtitleView is present but titleView is not, the message names titleView.
        int id;
        missingId: {
            id = R.id.subtitleView;
            final var subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.titleView;
            final var titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout root has another
            // type.
            return new MiniPlayerTrackItemBinding((LinearLayout) rootView, subtitleView, titleView);
        }
        final var resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
