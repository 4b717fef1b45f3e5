/*
 * Binds the song row layout, a LinearLayout root with a title and a subtitle text view, so a row's
 * two texts can be set through fields. inflate creates the row and hands its root to bind. bind
 * fails with a NullPointerException naming the first of the two ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class ArtistPageSongRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView songSubtitle;

    @NonNull
    public final AppCompatTextView songTitle;

    private ArtistPageSongRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView songSubtitle, @NonNull AppCompatTextView songTitle) {
        this.rootView = rootView;
        this.songSubtitle = songSubtitle;
        this.songTitle = songTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtistPageSongRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtistPageSongRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching gives the row layout parameters from that parent,
        // yet the call returns the row itself rather than the parent.
        View root = inflater.inflate(R.layout.artist_page_song_row_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtistPageSongRowBinding bind(@NonNull View rootView) {
        int id;
        // The subtitle is looked up first, so when both views are absent the error names
        // songSubtitle, not songTitle.
        missingId: {
            id = R.id.songSubtitle;
            AppCompatTextView songSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (songSubtitle == null) {
                break missingId;
            }

            id = R.id.songTitle;
            AppCompatTextView songTitle = ViewBindings.findChildViewById(rootView, id);
            if (songTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ArtistPageSongRowBinding((LinearLayout) rootView, songSubtitle, songTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
