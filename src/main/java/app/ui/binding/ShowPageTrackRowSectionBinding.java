/*
 * Binds a track row with a ConstraintLayout root and twelve required child views, among them
 * labels, indicator images, a progress bar and a separator. Inflation always ends in bind, which
 * looks up the children in a fixed order and constructs the binding only if none is missing. The
 * first missing id ends the lookup and is reported by its resource name in a NullPointerException;
 * later ids are not checked. The resulting public fields are final and non-null, so callers can
 * use them without further checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class ShowPageTrackRowSectionBinding implements ViewBinding {
    /**
     * Private root, returned through getRoot as a ConstraintLayout rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView durationLabel;

    @NonNull
    public final ImageView imageDownloadError;

    @NonNull
    public final FrameLayout layoutDownload;

    @NonNull
    public final FrameLayout layoutIndicator;

    @NonNull
    public final ImageView loadingIndicator;

    @NonNull
    public final ImageView playIndicator;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed only as View, so any view class under the separator id is accepted.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView setNameLabel;

    @NonNull
    public final ImageView showMoreImage;

    @NonNull
    public final TextView titleLabel;

    /**
     * Called only by bind, once all twelve lookups have returned non-null views.
     */
    private ShowPageTrackRowSectionBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull LinearLayout contentLayout,
                                           @NonNull TextView durationLabel,
                                           @NonNull ImageView imageDownloadError,
                                           @NonNull FrameLayout layoutDownload,
                                           @NonNull FrameLayout layoutIndicator,
                                           @NonNull ImageView loadingIndicator,
                                           @NonNull ImageView playIndicator,
                                           @NonNull ProgressBar progressBar,
                                           @NonNull View separator,
                                           @NonNull TextView setNameLabel,
                                           @NonNull ImageView showMoreImage,
                                           @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.durationLabel = durationLabel;
        this.imageDownloadError = imageDownloadError;
        this.layoutDownload = layoutDownload;
        this.layoutIndicator = layoutIndicator;
        this.loadingIndicator = loadingIndicator;
        this.playIndicator = playIndicator;
        this.progressBar = progressBar;
        this.separator = separator;
        this.setNameLabel = setNameLabel;
        this.showMoreImage = showMoreImage;
        this.titleLabel = titleLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowPageTrackRowSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowPageTrackRowSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false builds layout parameters for it without adding
        // the view. addView below then attaches it only when attachToParent is true, and throws if
        // parent is null in that case.
        View root = inflater.inflate(R.layout.show_page_track_row_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowPageTrackRowSectionBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so the error path after the block can
        // name which view failed.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw. For
        // example, if contentLayout, durationLabel and imageDownloadError are found but
        // layoutDownload is not, the block exits with id equal to R.id.layoutDownload, and the
        // remaining eight ids are never looked up.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.durationLabel;
            TextView durationLabel = ViewBindings.findChildViewById(rootView, R.id.durationLabel);
            if (durationLabel == null) {
                break missingId;
            }

            id = R.id.imageDownloadError;
            ImageView imageDownloadError = ViewBindings.findChildViewById(rootView, R.id.imageDownloadError);
            if (imageDownloadError == null) {
                break missingId;
            }

            id = R.id.layoutDownload;
            FrameLayout layoutDownload = ViewBindings.findChildViewById(rootView, R.id.layoutDownload);
            if (layoutDownload == null) {
                break missingId;
            }

            id = R.id.layoutIndicator;
            FrameLayout layoutIndicator = ViewBindings.findChildViewById(rootView, R.id.layoutIndicator);
            if (layoutIndicator == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            ImageView loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loadingIndicator);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.playIndicator;
            ImageView playIndicator = ViewBindings.findChildViewById(rootView, R.id.playIndicator);
            if (playIndicator == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Assignment casts the found view to ProgressBar. A view of another class under this
            // id throws ClassCastException here instead of being reported as missing.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
            if (separator == null) {
                break missingId;
            }

            id = R.id.setNameLabel;
            TextView setNameLabel = ViewBindings.findChildViewById(rootView, R.id.setNameLabel);
            if (setNameLabel == null) {
                break missingId;
            }

            id = R.id.showMoreImage;
            ImageView showMoreImage = ViewBindings.findChildViewById(rootView, R.id.showMoreImage);
            if (showMoreImage == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, R.id.titleLabel);
            if (titleLabel == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout comes last, after all children are found; a
            // different root class throws ClassCastException.
            return new ShowPageTrackRowSectionBinding((ConstraintLayout) rootView, contentLayout,
                    durationLabel, imageDownloadError, layoutDownload, layoutIndicator, loadingIndicator,
                    playIndicator, progressBar, separator, setNameLabel, showMoreImage, titleLabel);
        }
        // Resolves the int id to its full package:type/entry name for the message. An id unknown
        // to these resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
