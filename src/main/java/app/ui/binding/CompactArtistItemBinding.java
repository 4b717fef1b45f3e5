/*
 * Binds the compact artist item, a LinearLayout root holding an artwork image and a name text.
 * inflate produces the item, and bind looks up the image and then the name. If either is absent,
 * the id reached so far becomes a resource name in the thrown NullPointerException.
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

import net.bravatec.multiband.R;

public final class CompactArtistItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageArtwork;

    @NonNull
    public final TextView textName;

    private CompactArtistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageArtwork, @NonNull TextView textName) {
        this.rootView = rootView;
        this.imageArtwork = imageArtwork;
        this.textName = textName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompactArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompactArtistItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the item root itself. When
        // attachToParent is set, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.item_compact_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompactArtistItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // image_artwork is the same id name the calendar livestream item uses. Each lookup is
            // confined to the view tree passed in, so the two layouts do not interfere.
            id = R.id.image_artwork;
            ImageView imageArtwork = ViewBindings.findChildViewById(rootView, id);
            if (imageArtwork == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the root is not a LinearLayout.
            return new CompactArtistItemBinding((LinearLayout) rootView, imageArtwork, textName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
