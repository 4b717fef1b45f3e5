/*
 * Binds the no-matches screen: a LinearLayout root with two message texts, an image and an action
 * button. inflate creates the tree from the layout resource and optionally attaches it, then bind
 * looks up the four children by id in order. If any is absent, bind throws with its resource name,
 * and otherwise returns a binding holding all of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.bravatec.multiband.R;

/**
 * View Binding for search_no_matches_screen.xml
 */
public final class SearchNoMatchesScreenBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated screen, returned by getRoot(); callers place this in their container.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 辅助消息 TextView
     */
    @NonNull
    public final TextView auxMessage;

    /**
     * 消息 TextView
     */
    @NonNull
    public final TextView message;

    /**
     * Image shown with the messages, found under the id noResultsImage.
     */
    @NonNull
    public final ImageView noResultsImage;

    /**
     * Button bound under the id actionView; it is typed as Button, so the layout view must be a
     * Button or a subclass.
     */
    @NonNull
    public final Button actionView;

    private SearchNoMatchesScreenBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView auxMessage,
        @NonNull TextView message,
        @NonNull ImageView noResultsImage,
        @NonNull Button actionView
    ) {
        this.rootView = rootView;
        this.auxMessage = auxMessage;
        this.message = message;
        this.noResultsImage = noResultsImage;
        this.actionView = actionView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate and bind
     */
    @NonNull
    public static SearchNoMatchesScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and bind with optional parent
     */
    @NonNull
    public static SearchNoMatchesScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false and then adds the root manually, so parent affects
        // layout params even when attachToParent is false.
        View root = inflater.inflate(R.layout.search_no_matches_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind to an existing view
     */
    @NonNull
    public static SearchNoMatchesScreenBinding bind(@NonNull View rootView) {
        // Missing any required views?
        int id;
        // Each failed lookup breaks here; id then holds the failing id, which the code after the
        // block uses for the message.
        missingId:
        {
            // The auxiliary message is checked first, so it is named in the error when several
            // views are missing.
            id = R.id.aux_message;
            TextView auxMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (auxMessage == null) {
                break missingId;
            }

            // This id is read from the R class of another package instead of the app's own R, so
            // the layout's view must carry that package's message id for the lookup to succeed.
            id = com.appsflyer.R.id.message;
            TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.noResultsImage;
            ImageView noResultsImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (noResultsImage == null) {
                break missingId;
            }

            id = R.id.actionView;
            Button actionView = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            // The root is cast last; a root that is not a LinearLayout throws ClassCastException
            // here after every child was found.
            return new SearchNoMatchesScreenBinding((LinearLayout) rootView, auxMessage, message, noResultsImage, actionView);
        }
        // For example, if the button is absent, id holds R.id.actionView, and the message ends
        // with package:id/actionView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
