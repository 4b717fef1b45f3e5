/*
 * Binds an artist tile whose FrameLayout root holds two images and a name text, all three
 * required. The inflate overloads use the follow_favorites_artists_layout resource and pass the
 * result to bind. bind resolves the children in order and, if any is absent, throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class TelbeTraArtistsLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView artistImage;

    @NonNull
    public final AppCompatTextView artistName;

    @NonNull
    public final AppCompatImageView imageChecked;

    /**
     * Only bind calls this, after all three children were found.
     */
    private TelbeTraArtistsLayoutBinding(@NonNull FrameLayout rootView,
                                                @NonNull AppCompatImageView artistImage,
                                                @NonNull AppCompatTextView artistName,
                                                @NonNull AppCompatImageView imageChecked) {
        this.rootView = rootView;
        this.artistImage = artistImage;
        this.artistName = artistName;
        this.imageChecked = imageChecked;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TelbeTraArtistsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TelbeTraArtistsLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. addView below attaches only on request, and a non-null
        // parent is needed then.
        View root = inflater.inflate(R.layout.follow_favorites_artists_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TelbeTraArtistsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup. For example, with artistImage found and
        // artistName absent, id is R.id.artistName and imageChecked is never looked up.
        missingId: {
            id = R.id.artistImage;
            AppCompatImageView artistImage = ViewBindings.findChildViewById(rootView, R.id.artistImage);
            if (artistImage == null) {
                break missingId;
            }

            id = R.id.artistName;
            AppCompatTextView artistName = ViewBindings.findChildViewById(rootView, R.id.artistName);
            if (artistName == null) {
                break missingId;
            }

            id = R.id.imageChecked;
            AppCompatImageView imageChecked = ViewBindings.findChildViewById(rootView, R.id.imageChecked);
            if (imageChecked == null) {
                break missingId;
            }

            // Children are found before the root is cast to FrameLayout, so a wrong root class
            // fails here with ClassCastException.
            return new TelbeTraArtistsLayoutBinding((FrameLayout) rootView, artistImage,
                    artistName, imageChecked);
        }
        // getResourceName gives the package:type/entry form for the message and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
