/*
 * Wraps the inflated cover row layout, whose root is a ConstraintLayout, and exposes fifteen of
 * its child views as final fields. The inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind looks up each child by resource ID under that root and
 * throws on the first one it cannot find. Only then does it call the private constructor, so an
 * instance never exists with a field left unset. Nothing is reassigned after construction, and the
 * views remain part of the hierarchy they were found in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

/**
 * View binding for the cover_row_section layout.
 */
public final class CoverRowSectionBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, narrowed to ConstraintLayout. getRoot hands it back
     * unchanged.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView avatarPlayButton;

    @NonNull
    public final Barrier barrierIcons;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final ImageView downloadError;

    /**
     * Two separate progress bars are bound. This one comes from R.id.downloadProgress, and the
     * progressBar field below comes from R.id.progressBar.
     */
    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final FrameLayout downloadProgressLayout;

    @NonNull
    public final ImageView loadingIndicator;

    @NonNull
    public final ImageView lockedLayout;

    @NonNull
    public final ImageView offlineStatusIcon;

    @NonNull
    public final ImageView playIndicator;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View viewSeparator;

    /**
     * Arguments are positional and many share a type: eight ImageViews, two ProgressBars and two
     * TextViews. Reordering either this list or the call in bind still compiles but silently swaps
     * views; for example, moving imageView6 would stop it landing in offlineStatusIcon.
     */
    private CoverRowSectionBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView1,
            @NonNull Barrier barrier,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ProgressBar progressBar,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView4,
            @NonNull ImageView imageView5,
            @NonNull ImageView imageView6,
            @NonNull ImageView imageView7,
            @NonNull ProgressBar progressBar2,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull View view
    ) {
        root = constraintLayout;
        avatarImage = imageView;
        avatarPlayButton = imageView1;
        barrierIcons = barrier;
        cameraIcon = imageView2;
        downloadError = imageView3;
        // The parameter named progressBar holds the download bar. The field progressBar is filled
        // from progressBar2 below, so keep these two straight when editing.
        downloadProgress = progressBar;
        downloadProgressLayout = frameLayout;
        loadingIndicator = imageView4;
        lockedLayout = imageView5;
        offlineStatusIcon = imageView6;
        playIndicator = imageView7;
        this.progressBar = progressBar2;
        subtitle = textView;
        title = textView2;
        viewSeparator = view;
    }

    /**
     * Returns the root that bind received. This is the view a caller adds to a parent or uses as
     * the row's item view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Resolves the children in a fixed sequence and stops at the first absent ID. For example, if
     * downloadError is not found, the exception message is "Missing required view with ID: "
     * followed by that ID's full resource name, and none of the later lookups run.
     */
    @NonNull
    public static CoverRowSectionBinding bind(@NonNull View view) {


        final int id_avatarImage = R.id.avatarImage;
        // findChildViewById searches only the descendants of view, not view itself, and returns
        // null when no descendant has the ID. A view with the right ID but a different class fails
        // with ClassCastException at this assignment instead.
        ImageView _avatarImage = ViewBindings.findChildViewById(view, id_avatarImage);
        if (_avatarImage == null) {
            // getResourceName turns the int ID into its readable name, so the message points at
            // the layout entry. The name is only looked up on this failure path.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_avatarImage));
        }

        // The ID is avatarPlayBtn while the field is avatarPlayButton. Search by the ID when
        // matching this field to the layout.
        final int id_avatarPlayButton = R.id.avatarPlayBtn;
        ImageView _avatarPlayButton = ViewBindings.findChildViewById(view, id_avatarPlayButton);
        if (_avatarPlayButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_avatarPlayButton));
        }

        final int id_barrierIcons = R.id.barrier_icons;
        Barrier _barrierIcons = ViewBindings.findChildViewById(view, id_barrierIcons);
        if (_barrierIcons == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_barrierIcons));
        }

        final int id_cameraIcon = R.id.cameraIcon;
        ImageView _cameraIcon = ViewBindings.findChildViewById(view, id_cameraIcon);
        if (_cameraIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_cameraIcon));
        }

        final int id_downloadError = R.id.downloadError;
        ImageView _downloadError = ViewBindings.findChildViewById(view, id_downloadError);
        if (_downloadError == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_downloadError));
        }

        final int id_downloadProgress = R.id.downloadProgress;
        ProgressBar _downloadProgress = ViewBindings.findChildViewById(view, id_downloadProgress);
        if (_downloadProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_downloadProgress));
        }

        final int id_downloadProgressLayout = R.id.downloadProgressLayout;
        FrameLayout _downloadProgressLayout = ViewBindings.findChildViewById(view, id_downloadProgressLayout);
        if (_downloadProgressLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_downloadProgressLayout));
        }

        final int id_loadingIndicator = R.id.loadingIndicator;
        ImageView _loadingIndicator = ViewBindings.findChildViewById(view, id_loadingIndicator);
        if (_loadingIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_loadingIndicator));
        }

        final int id_lockedLayout = R.id.lockedLayout;
        ImageView _lockedLayout = ViewBindings.findChildViewById(view, id_lockedLayout);
        if (_lockedLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_lockedLayout));
        }

        final int id_offlineStatusIcon = R.id.offlineStatusIcon;
        ImageView _offlineStatusIcon = ViewBindings.findChildViewById(view, id_offlineStatusIcon);
        if (_offlineStatusIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_offlineStatusIcon));
        }

        final int id_playIndicator = R.id.playIndicator;
        ImageView _playIndicator = ViewBindings.findChildViewById(view, id_playIndicator);
        if (_playIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_playIndicator));
        }

        final int id_progressBar = R.id.progressBar;
        ProgressBar _progressBar = ViewBindings.findChildViewById(view, id_progressBar);
        if (_progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_progressBar));
        }

        // The ID is separator, not viewSeparator. This view is looked up before subtitle and title
        // but passed last to the constructor, matching the constructor's parameter order.
        final int id_viewSeparator = R.id.separator;
        View _viewSeparator = ViewBindings.findChildViewById(view, id_viewSeparator);
        if (_viewSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_viewSeparator));
        }

        final int id_subtitle = R.id.subtitle;
        TextView _subtitle = ViewBindings.findChildViewById(view, id_subtitle);
        if (_subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_subtitle));
        }

        // This ID constant is read from a fully qualified R class rather than the imported one.
        // The lookup still matches whatever int the constant holds.
        final int id_title = com.appsflyer.R.id.title;
        TextView _title = ViewBindings.findChildViewById(view, id_title);
        if (_title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_title));
        }

        // The root is cast only after every child lookup succeeds. A root of any other type throws
        // ClassCastException here, not NullPointerException.
        return new CoverRowSectionBinding(
                (ConstraintLayout) view
                ,
                _avatarImage,
                _avatarPlayButton,
                _barrierIcons,
                _cameraIcon,
                _downloadError,
                _downloadProgress,
                _downloadProgressLayout,
                _loadingIndicator,
                _lockedLayout,
                _offlineStatusIcon,
                _playIndicator,
                _progressBar,
                _subtitle,
                _title,
                _viewSeparator
        );
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes produce no
     * LayoutParams until something adds it to a parent.
     */
    @NonNull
    public static CoverRowSectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CoverRowSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build LayoutParams for the
        // root from the parent's type. inflate then still returns the inflated root rather than
        // the parent, which is the view bind needs.
        View view = layoutInflater.inflate(R.layout.cover_row_section, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null. addView then keeps the
        // LayoutParams created during inflation.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Every inflate path ends here, so an inflated layout gets the same child checks as a view
        // passed directly to bind.
        return bind(view);
    }

}
