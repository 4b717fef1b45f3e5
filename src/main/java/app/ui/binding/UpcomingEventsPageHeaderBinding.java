/*
 * Binds the upcoming_events_page_header layout, whose root is a CollapsibleToolbar holding a
 * header container, two navbars and a subtitle. inflate creates the root, and bind resolves the
 * four child views by id, throwing with the name of the first missing one. The root itself is
 * exposed twice, through getRoot and through the toolbar field, so both always refer to the same
 * object. Some fields are named differently from their ids: eventsPageHeaderNavbarStikky fills
 * stickyNavbar, and eventsPageHeaderSubTitle fills subtitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.bravatec.livephish.ui.view.CollapsibleToolbar;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpcomingEventsPageHeaderBinding implements ViewBinding {
    @NonNull
    private final CollapsibleToolbar root;

    @NonNull
    public final LinearLayout eventsPageHeader;

    @NonNull
    public final MultilineNavbar eventsPageHeaderNavbar;

    @NonNull
    public final MultilineNavbar stickyNavbar;

    @NonNull
    public final TextView subtitle;

    /**
     * Same object as root; set from the cast rootView in bind.
     */
    @NonNull
    public final CollapsibleToolbar toolbar;

    private UpcomingEventsPageHeaderBinding(@NonNull CollapsibleToolbar rootView,
                                            @NonNull LinearLayout eventsPageHeader,
                                            @NonNull MultilineNavbar eventsPageHeaderNavbar,
                                            @NonNull MultilineNavbar eventsPageHeaderNavbarStikky,
                                            @NonNull TextView eventsPageHeaderSubTitle,
                                            @NonNull CollapsibleToolbar motionLayout) {
        this.root = rootView;
        this.eventsPageHeader = eventsPageHeader;
        this.eventsPageHeaderNavbar = eventsPageHeaderNavbar;
        this.stickyNavbar = eventsPageHeaderNavbarStikky;
        this.subtitle = eventsPageHeaderSubTitle;
        this.toolbar = motionLayout;
    }

    @Override
    @NonNull
    public CollapsibleToolbar getRoot() {
        return root;
    }

    @NonNull
    public static UpcomingEventsPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the header detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpcomingEventsPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // false keeps the returned view the CollapsibleToolbar root; true would return the parent
        // and break the cast in bind.
        View root = inflater.inflate(R.layout.upcoming_events_page_header, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpcomingEventsPageHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its id still in id.
        int id;
        missingId: {
            id = R.id.eventsPageHeader;
            LinearLayout eventsPageHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (eventsPageHeader == null) {
                break missingId;
            }

            id = R.id.eventsPageHeaderNavbar;
            MultilineNavbar eventsPageHeaderNavbar = (MultilineNavbar) ViewBindings.findChildViewById(rootView, id);
            if (eventsPageHeaderNavbar == null) {
                break missingId;
            }

            id = R.id.eventsPageHeaderNavbarStikky;
            MultilineNavbar eventsPageHeaderNavbarStikky = (MultilineNavbar) ViewBindings.findChildViewById(rootView, id);
            if (eventsPageHeaderNavbarStikky == null) {
                break missingId;
            }

            id = R.id.eventsPageHeaderSubTitle;
            TextView eventsPageHeaderSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eventsPageHeaderSubTitle == null) {
                break missingId;
            }

            // The toolbar is not looked up: the root is reused directly. This step can fail only
            // through the cast, which throws ClassCastException if the root is not a
            // CollapsibleToolbar.
            CollapsibleToolbar toolbar = (CollapsibleToolbar) rootView;

            return new UpcomingEventsPageHeaderBinding((CollapsibleToolbar) rootView,
                    eventsPageHeader, eventsPageHeaderNavbar, eventsPageHeaderNavbarStikky,
                    eventsPageHeaderSubTitle, toolbar);
        }
        // Only the four child lookups can reach here. For example, a missing sticky navbar leaves
        // id as R.id.eventsPageHeaderNavbarStikky.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
