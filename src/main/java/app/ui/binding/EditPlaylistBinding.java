/*
 * Binds the edit playlist screen under a FrameLayout root: a status view, navbar, name field with
 * its error text, progress bar and track list. bind walks six ids in order and leaves the labeled
 * block on the first one missing. The id left in the variable is then named in the thrown
 * NullPointerException. rootLayout needs no lookup because it is the root view itself, so
 * getRoot() and rootLayout return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class EditPlaylistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GeneralScreenStatusView generalStatusView;

    @NonNull
    public final MultilineNavbar navbar;

    @NonNull
    public final EditText playlistName;

    @NonNull
    public final TextView playlistNameError;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Same object as rootView, reachable as a public field as well as through getRoot().
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView rvTracks;

    private EditPlaylistBinding(@NonNull FrameLayout rootView, @NonNull GeneralScreenStatusView generalStatusView, @NonNull MultilineNavbar navbar, @NonNull EditText playlistName, @NonNull TextView playlistNameError, @NonNull ProgressBar progressBar, @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvTracks) {
        this.rootView = rootView;
        this.generalStatusView = generalStatusView;
        this.navbar = navbar;
        this.playlistName = playlistName;
        this.playlistNameError = playlistNameError;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.rvTracks = rvTracks;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_playlist_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditPlaylistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.generalStatusView;
            GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
            if (generalStatusView == null) {
                break missingId;
            }

            id = R.id.navbar;
            MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.playlistName;
            EditText playlistName = ViewBindings.findChildViewById(rootView, id);
            if (playlistName == null) {
                break missingId;
            }

            id = R.id.playlistNameError;
            TextView playlistNameError = ViewBindings.findChildViewById(rootView, id);
            if (playlistNameError == null) {
                break missingId;
            }

            // The layout id is progress_bar while the field is progressBar; this line maps between
            // the two spellings.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than found by id. No break can come from this
            // step, so a wrong root type raises ClassCastException, not the missing-view message.
            FrameLayout rootLayout = (FrameLayout) rootView;

            // Checked last, after the cast, so a missing track list is reported only once the root
            // is known to be a FrameLayout.
            id = R.id.rvTracks;
            RecyclerView rvTracks = ViewBindings.findChildViewById(rootView, id);
            if (rvTracks == null) {
                break missingId;
            }

            return new EditPlaylistBinding((FrameLayout) rootView, generalStatusView, navbar, playlistName, playlistNameError, progressBar, rootLayout, rvTracks);
        }
        // Suppose a layout lacks playlistNameError. The lookups get past generalStatusView, navbar
        // and playlistName, id is left at R.id.playlistNameError, and the message ends in that
        // entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
