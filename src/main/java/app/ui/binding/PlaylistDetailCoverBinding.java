/*
 * Binds the cover images and the start and end containers of the playlist_detail_cover_image
 * layout to final fields, with a LinearLayout as the root. Both inflate overloads build the view
 * tree without letting the inflater attach it, optionally add it to parent themselves, and then
 * call bind. bind finds every child by id before the private constructor runs, so each field of a
 * returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class PlaylistDetailCoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout endView;

    @NonNull
    public final ImageView firstCover;

    @NonNull
    public final ImageView fourthCover;

    @NonNull
    public final ImageView secondCover;

    @NonNull
    public final LinearLayout startView;

    @NonNull
    public final ImageView thirdCover;

    /**
     * The parameters follow the alphabetical field order, which differs from the first-to-fourth
     * order of the covers. Match the arguments in bind by name when this signature changes.
     */
    private PlaylistDetailCoverBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout endView, @NonNull ImageView firstCover,
            @NonNull ImageView fourthCover, @NonNull ImageView secondCover,
            @NonNull LinearLayout startView, @NonNull ImageView thirdCover) {
        this.root = rootView;
        this.endView = endView;
        this.firstCover = firstCover;
        this.fourthCover = fourthCover;
        this.secondCover = secondCover;
        this.startView = startView;
        this.thirdCover = thirdCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlaylistDetailCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root stands alone until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistDetailCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own LinearLayout rather than
        // parent, which the cast in bind relies on.
        View root = inflater.inflate(R.layout.playlist_detail_cover_image, parent, false);
        // Asking to attach with a null parent throws a NullPointerException here, before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistDetailCoverBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        // The lookups run as endView, firstCover, fourthCover, secondCover, startView, thirdCover,
        // and the first null one ends the block. For example, if both secondCover and thirdCover
        // are absent, only secondCover is named in the exception.
        missingId: {
            id = R.id.endView;
            LinearLayout endView = ViewBindings.findChildViewById(rootView, id);
            if (endView == null) {
                break missingId;
            }

            id = R.id.firstCover;
            ImageView firstCover = ViewBindings.findChildViewById(rootView, id);
            if (firstCover == null) {
                break missingId;
            }

            id = R.id.fourthCover;
            ImageView fourthCover = ViewBindings.findChildViewById(rootView, id);
            if (fourthCover == null) {
                break missingId;
            }

            id = R.id.secondCover;
            ImageView secondCover = ViewBindings.findChildViewById(rootView, id);
            if (secondCover == null) {
                break missingId;
            }

            id = R.id.startView;
            LinearLayout startView = ViewBindings.findChildViewById(rootView, id);
            if (startView == null) {
                break missingId;
            }

            id = R.id.thirdCover;
            ImageView thirdCover = ViewBindings.findChildViewById(rootView, id);
            if (thirdCover == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout. This happens only once all six
            // children have been found.
            return new PlaylistDetailCoverBinding((LinearLayout) rootView, endView, firstCover,
                    fourthCover, secondCover, startView, thirdCover);
        }
        // The id still holds the failed lookup, and getResourceName gives its package:id/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
