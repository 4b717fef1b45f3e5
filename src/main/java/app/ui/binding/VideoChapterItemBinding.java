/*
 * Binds a video chapter row whose LinearLayout root holds an indicator image and two text views.
 * Inflation leads to bind, which finds the three children in order and builds the binding only
 * when none is missing. Otherwise bind throws, naming the first missing id.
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

public final class VideoChapterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chapterSelectedIndicator;

    @NonNull
    public final TextView chapterTime;

    @NonNull
    public final TextView chapterTitle;

    /**
     * Reached only from bind, so no argument is null.
     */
    private VideoChapterItemBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView chapterSelectedIndicator,
                                    @NonNull TextView chapterTime,
                                    @NonNull TextView chapterTitle) {
        this.rootView = rootView;
        this.chapterSelectedIndicator = chapterSelectedIndicator;
        this.chapterTime = chapterTime;
        this.chapterTitle = chapterTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChapterItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. When attachToParent is true, addView attaches the root, and
        // a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.video_chapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChapterItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break names the missing child.
        // chapter_selected_indicator is checked first, so it is the one reported even if the other
        // two are also absent.
        missingId: {
            id = R.id.chapter_selected_indicator;
            ImageView chapterSelectedIndicator = ViewBindings.findChildViewById(rootView, R.id.chapter_selected_indicator);
            if (chapterSelectedIndicator == null) {
                break missingId;
            }

            id = R.id.chapter_time;
            TextView chapterTime = ViewBindings.findChildViewById(rootView, R.id.chapter_time);
            if (chapterTime == null) {
                break missingId;
            }

            id = R.id.chapter_title;
            TextView chapterTitle = ViewBindings.findChildViewById(rootView, R.id.chapter_title);
            if (chapterTitle == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException.
            return new VideoChapterItemBinding((LinearLayout) rootView, chapterSelectedIndicator,
                    chapterTime, chapterTitle);
        }
        // Reached only by a break. getResourceName turns id into package:type/entry text and
        // throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
