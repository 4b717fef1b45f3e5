/*
 * Binds the my_playlists_fragment layout to typed references for a status view, a navbar, a
 * progress bar, a swipe-refresh layout and the playlist recycler view, under a LinearLayout root.
 * Both inflate methods end in bind, which checks the five ids in a fixed order and throws for the
 * first missing one. Only a complete set reaches the private constructor, so no public field is
 * ever null. The recycler view is found by the id rvPlaylists but exposed as playlistList, and the
 * swipe-refresh layout is found by the id refreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class MyPlaylistsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final GeneralScreenStatusView generalStatus;

    @NonNull
    public final MultilineNavbar navbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView playlistList;

    private MyPlaylistsFragmentBinding(@NonNull LinearLayout rootView,
                                       @NonNull GeneralScreenStatusView generalStatus,
                                       @NonNull MultilineNavbar navbar,
                                       @NonNull ProgressBar progressBar,
                                       @NonNull SwipeRefreshLayout refreshLayout,
                                       @NonNull RecyclerView rvPlaylists) {
        this.root = rootView;
        this.generalStatus = generalStatus;
        this.navbar = navbar;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.playlistList = rvPlaylists;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyPlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root keeps default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPlaylistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attach false keeps the returned view the LinearLayout root, which bind
        // needs for its cast. Attaching, if wanted, follows.
        View root = inflater.inflate(R.layout.my_playlists_fragment, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPlaylistsFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            id = R.id.generalStatusView;
            GeneralScreenStatusView generalStatus = (GeneralScreenStatusView) ViewBindings.findChildViewById(rootView, id);
            if (generalStatus == null) {
                break missingId;
            }

            id = R.id.navbar;
            MultilineNavbar navbar = (MultilineNavbar) ViewBindings.findChildViewById(rootView, id);
            if (navbar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvPlaylists;
            RecyclerView rvPlaylists = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPlaylists == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the layout root is a LinearLayout.
            return new MyPlaylistsFragmentBinding((LinearLayout) rootView, generalStatus, navbar,
                    progressBar, refreshLayout, rvPlaylists);
        }
        // Example: with the first four views present and rvPlaylists absent, id holds
        // R.id.rvPlaylists, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
