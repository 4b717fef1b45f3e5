/*
 * Binds the show_page_review_row_section layout, a LinearLayout section with author, date and body
 * labels, an add-review text, a view-all link text, and two containers: a FrameLayout and a
 * LinearLayout. The inflate methods create the root and pass it to bind, which resolves seven
 * children by id in a fixed order and throws with the name of the first missing one. Only a full
 * set reaches the private constructor, so each public field is non-null. The two containers are
 * found by the ids emptyReview and notEmptyReview but stored as emptyReviewContainer and
 * reviewContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.livephish.ui.view.LinkTextView;
import net.bravatec.livephish.views.ReadMoreTextView;
import net.bravatec.multiband.R;

public final class ShowPageReviewRowSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView addReview;

    @NonNull
    public final TextView authorLabel;

    /**
     * Typed as ReadMoreTextView, so the bodyLabel view in the layout must be of that class or the
     * cast in bind fails.
     */
    @NonNull
    public final ReadMoreTextView bodyLabel;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final FrameLayout emptyReviewContainer;

    @NonNull
    public final LinearLayout reviewContainer;

    @NonNull
    public final LinkTextView viewAllLabel;

    private ShowPageReviewRowSectionBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView addReview,
                                            @NonNull TextView authorLabel,
                                            @NonNull ReadMoreTextView bodyLabel,
                                            @NonNull TextView dateLabel,
                                            @NonNull FrameLayout emptyReview,
                                            @NonNull LinearLayout notEmptyReview,
                                            @NonNull LinkTextView viewAllLabel) {
        this.root = rootView;
        this.addReview = addReview;
        this.authorLabel = authorLabel;
        this.bodyLabel = bodyLabel;
        this.dateLabel = dateLabel;
        this.emptyReviewContainer = emptyReview;
        this.reviewContainer = notEmptyReview;
        this.viewAllLabel = viewAllLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShowPageReviewRowSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowPageReviewRowSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Attach is kept false so the inflater returns the section root, not the parent. The add
        // is done separately below.
        View root = inflater.inflate(R.layout.show_page_review_row_section, parent, false);
        // With a null parent, this branch throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowPageReviewRowSectionBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            id = R.id.addReview;
            TextView addReview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addReview == null) {
                break missingId;
            }

            id = R.id.authorLabel;
            TextView authorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (authorLabel == null) {
                break missingId;
            }

            id = R.id.bodyLabel;
            // A view of another class under this id throws ClassCastException here instead of
            // being reported as missing.
            ReadMoreTextView bodyLabel = (ReadMoreTextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (bodyLabel == null) {
                break missingId;
            }

            id = R.id.dateLabel;
            TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.emptyReview;
            FrameLayout emptyReview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyReview == null) {
                break missingId;
            }

            id = R.id.notEmptyReview;
            LinearLayout notEmptyReview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (notEmptyReview == null) {
                break missingId;
            }

            id = R.id.viewAllLabel;
            LinkTextView viewAllLabel = (LinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewAllLabel == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root must be a LinearLayout for
            // the cast to pass.
            return new ShowPageReviewRowSectionBinding((LinearLayout) rootView, addReview,
                    authorLabel, bodyLabel, dateLabel, emptyReview, notEmptyReview, viewAllLabel);
        }
        // Example: if the first four views exist but emptyReview does not, id still holds
        // R.id.emptyReview, and the thrown message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
