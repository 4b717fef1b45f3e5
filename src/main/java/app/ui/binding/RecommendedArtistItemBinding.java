/*
 * Gives typed access to a recommended-artist row whose root is a LinearLayout with four required
 * children. Either inflate overload produces the view and passes it to bind. bind finds each child
 * by id and constructs the binding only when all four exist; otherwise it throws with the missing
 * view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultFollowButton;
import net.bravatec.multiband.R;

public final class RecommendedArtistItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView artistImage;

    @NonNull
    public final AppCompatTextView artistNameText;

    @NonNull
    public final DefaultFollowButton followButton;

    @NonNull
    public final AppCompatTextView releasesCountText;

    /**
     * Reachable only from bind, after each argument has passed its null check.
     */
    private RecommendedArtistItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull AppCompatImageView artistImage,
                                         @NonNull AppCompatTextView artistNameText,
                                         @NonNull DefaultFollowButton followButton,
                                         @NonNull AppCompatTextView releasesCountText) {
        this.rootView = rootView;
        this.artistImage = artistImage;
        this.artistNameText = artistNameText;
        this.followButton = followButton;
        this.releasesCountText = releasesCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendedArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendedArtistItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so layout parameters come from parent without attaching it.
        // Attaching is left to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.recommended_artist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendedArtistItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when a break leaves this block it holds the first
        // id that was not found. For example, if the image and name text exist but the button does
        // not, id is R.id.follow_button and releases_count_text is never looked up.
        missingId: {
            id = R.id.artist_image;
            AppCompatImageView artistImage = ViewBindings.findChildViewById(rootView, R.id.artist_image);
            if (artistImage == null) {
                break missingId;
            }

            id = R.id.artist_name_text;
            AppCompatTextView artistNameText = ViewBindings.findChildViewById(rootView, R.id.artist_name_text);
            if (artistNameText == null) {
                break missingId;
            }

            id = R.id.follow_button;
            // The found view is cast to DefaultFollowButton on assignment. A different view class
            // under this id throws ClassCastException instead of reaching the null check.
            DefaultFollowButton followButton = ViewBindings.findChildViewById(rootView, R.id.follow_button);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.releases_count_text;
            AppCompatTextView releasesCountText = ViewBindings.findChildViewById(rootView, R.id.releases_count_text);
            if (releasesCountText == null) {
                break missingId;
            }

            // The LinearLayout cast of the root happens only after all four children are found.
            return new RecommendedArtistItemBinding((LinearLayout) rootView, artistImage,
                    artistNameText, followButton, releasesCountText);
        }
        // getResourceName turns the int id back into its package:type/entry name for the message.
        // It throws Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
