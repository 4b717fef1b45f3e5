/*
 * Holds the views of the artist page loader layout in final fields so callers skip repeated
 * lookups: the cover image, header title, back button, status view, an included no-results screen
 * and a progress bar. Both inflate methods end in bind. bind resolves each required child in a
 * fixed order and stops at the first one absent. An instance exists only when all six lookups
 * succeed, so every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.multiband.R;

public final class ArtistPageLoaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final AppCompatTextView headerTitle;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final GeneralScreenStatusView statusView;

    @NonNull
    public final SearchNoMatchesScreenBinding noResults;

    @NonNull
    public final ProgressBar progressBar;

    private ArtistPageLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView artistPageCoverImage, @NonNull AppCompatTextView artistPageHeaderTitle, @NonNull ImageView backButton, @NonNull GeneralScreenStatusView generalStatusView, @NonNull SearchNoMatchesScreenBinding noResultsFound, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.coverImage = artistPageCoverImage;
        this.headerTitle = artistPageHeaderTitle;
        this.backButton = backButton;
        this.statusView = generalStatusView;
        this.noResults = noResultsFound;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArtistPageLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for its layout parameters. Attaching is done by
     * hand afterwards because inflating with attach set would return the parent instead of the
     * layout root that bind needs. With attachToParent true, parent must be non-null or addView
     * throws.
     */
    @NonNull
    public static ArtistPageLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.artist_page_loader_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtistPageLoaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the one that failed. For
        // example, if the cover image and title are found but the back button is not, id is
        // R.id.backButton and the message below names that entry.
        missingId: {
            id = R.id.artistPageCoverImage;
            ImageView artistPageCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (artistPageCoverImage == null) {
                break missingId;
            }

            id = R.id.artistPageHeaderTitle;
            AppCompatTextView artistPageHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (artistPageHeaderTitle == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView back_button = ViewBindings.findChildViewById(rootView, id);
            if (back_button == null) {
                break missingId;
            }

            id = R.id.generalStatusView;
            GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
            if (generalStatusView == null) {
                break missingId;
            }

            id = R.id.noResultsFound;
            // Fetched as a plain View because it is the root of an included layout, which
            // SearchNoMatchesScreenBinding.bind then wraps for the noResults field.
            View noResultsFound = ViewBindings.findChildViewById(rootView, id);
            if (noResultsFound == null) {
                break missingId;
            }
            SearchNoMatchesScreenBinding binding_noResults = SearchNoMatchesScreenBinding.bind(noResultsFound);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ArtistPageLoaderBinding((ConstraintLayout) rootView, artistPageCoverImage,
                    artistPageHeaderTitle, back_button, generalStatusView, binding_noResults,
                    progressBar);
        }
        // getResourceName turns the numeric id into its package, type and entry name, so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
