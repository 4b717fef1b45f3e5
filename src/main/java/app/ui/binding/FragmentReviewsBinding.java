/*
 * Binds the reviews screen layout. Its ConstraintLayout root holds a status view, an included
 * header, a loading spinner, a navbar and a RecyclerView. inflate builds the view tree and passes
 * its root to bind, which resolves each child by ID and throws on the first one it cannot find.
 * The header is wrapped in its own binding object through a nested bind call rather than stored as
 * a raw view. Every field is final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

/**
 * View binding for the fragment_reviews layout.
 */
public final class FragmentReviewsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final GeneralScreenStatusView generalStatusView;

    /**
     * Holds a binding, not a view. Its root is the view found under R.id.header, so header content
     * is reached through this object's own fields.
     */
    @NonNull
    public final ReviewsHeaderBinding header;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final MultilineNavbar navbar;

    /**
     * The list view, found under R.id.reviews.
     */
    @NonNull
    public final RecyclerView reviews;

    /**
     * Arguments are positional in the same order as the fields. Each has a distinct type, so a
     * reordering here fails to compile rather than silently swapping views.
     */
    private FragmentReviewsBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull GeneralScreenStatusView generalScreenStatusView,
            @NonNull ReviewsHeaderBinding reviewsHeaderBinding,
            @NonNull ProgressBar progressBar,
            @NonNull MultilineNavbar multilineNavbar,
            @NonNull RecyclerView recyclerView
    ) {
        root = constraintLayout;
        generalStatusView = generalScreenStatusView;
        header = reviewsHeaderBinding;
        loadingSpinner = progressBar;
        navbar = multilineNavbar;
        reviews = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentReviewsBinding bind(@NonNull View view) {


        final int id_generalStatusView = R.id.generalStatusView;
        GeneralScreenStatusView _generalStatusView = ViewBindings.findChildViewById(view, id_generalStatusView);
        if (_generalStatusView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_generalStatusView));
        }

        final int id_header = R.id.header;
        // The header is fetched as a plain View because only the nested binding's bind decides
        // what its root must be.
        View innerheader = ViewBindings.findChildViewById(view, id_header);
        if (innerheader == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_header));
        }
        // The existence check above runs first, so a missing header reports the header ID itself.
        // Whatever ReviewsHeaderBinding.bind checks or throws about the header's contents
        // propagates out of this method before the remaining lookups.
        ReviewsHeaderBinding _header = ReviewsHeaderBinding.bind(innerheader);

        final int id_loadingSpinner = R.id.loading_spinner;
        ProgressBar _loadingSpinner = ViewBindings.findChildViewById(view, id_loadingSpinner);
        if (_loadingSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_loadingSpinner));
        }

        final int id_navbar = R.id.navbar;
        MultilineNavbar _navbar = ViewBindings.findChildViewById(view, id_navbar);
        if (_navbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_navbar));
        }

        final int id_reviews = R.id.reviews;
        RecyclerView _reviews = ViewBindings.findChildViewById(view, id_reviews);
        if (_reviews == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id_reviews));
        }

        // The root cast happens only after all lookups succeed. A root that is not a
        // ConstraintLayout throws ClassCastException.
        return new FragmentReviewsBinding(
                (ConstraintLayout) view
                ,
                _generalStatusView,
                _header,
                _loadingSpinner,
                _navbar,
                _reviews

        );
    }

    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root parent-derived
        // LayoutParams while still returning the root itself for bind.
        View view = layoutInflater.inflate(R.layout.fragment_reviews, viewGroup, false);
        // If attachToParent is true, viewGroup must be non-null.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
