/*
 * Wraps a ContentCaptureSession together with the host View it reports for, behind one API that
 * runs on every SDK level. Each public method checks Build.VERSION.SDK_INT. Below API 29 it
 * returns null or does nothing. From API 29 it calls the platform through the nested Impl classes.
 * For appear and disappear events on API 29 to 33, it brackets the event between two marker
 * structures of the host view, each carrying a boolean extra. Instances come only from wrap(),
 * which requires API 29.
 */
package contentcapture;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewStructureCompat;
import androidx.core.view.autofill.AutofillIdCompat;

import java.util.List;
import java.util.Objects;

public class ContentCaptureSessionCompat {
    /**
     * The opening marker, sent before the event, gets this key; APPEARED_TAG goes on the closing
     * marker, sent after it.
     */
    private static final String APPEARING_TAG = "TREAT_AS_VIEW_TREE_APPEARING";
    private static final String APPEARED_TAG = "TREAT_AS_VIEW_TREE_APPEARED";
    private final Object session;
    /**
     * Host view whose autofill id is the parent of the virtual ids, and from which the marker
     * structures are built.
     */
    private final View view;

    @RequiresApi(value = 29)
    private ContentCaptureSessionCompat(@NonNull ContentCaptureSession session, @NonNull View view) {
        this.session = session;
        this.view = view;
    }

    @NonNull
    @RequiresApi(value = 29)
    public static ContentCaptureSessionCompat wrap(@NonNull ContentCaptureSession session, @NonNull View view) {
        return new ContentCaptureSessionCompat(session, view);
    }

    /**
     * Combines the host view's autofill id with virtualId, so virtualId 7 gives the session's id
     * for child 7 under that view. Returns null below API 29. On API 29 and later, a host view
     * with no autofill id makes requireNonNull throw a NullPointerException.
     */
    @Nullable
    public AutofillId createAutofillId(long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.session;
            AutofillIdCompat holder = ViewCompat.getAutofillId(view);
            Objects.requireNonNull(holder);
            return ContentCaptureSessionCompat.ContentCaptureApi29Impl.newAutofillId(session, holder.toAutofillId(), virtualId);
        }
        return null;
    }

    /**
     * Returns null below API 29; otherwise asks the session for a structure for child virtualId
     * under autofillId and wraps it in ViewStructureCompat.
     */
    @Nullable
    public ViewStructureCompat createVirtualNode(@NonNull AutofillId autofillId, long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            return ViewStructureCompat.toViewStructureCompat(ContentCaptureSessionCompat.ContentCaptureApi29Impl.newVirtualViewStructure((ContentCaptureSession) this.session, autofillId, virtualId));
        }
        return null;
    }

    /**
     * Does nothing below API 29; a null text is passed to the session unchanged.
     */
    public void notifyTextChanged(@NonNull AutofillId autofillId, @Nullable CharSequence text) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSessionCompat.ContentCaptureApi29Impl.notifyViewTextChanged((ContentCaptureSession) this.session, autofillId, text);
        }
    }

    /**
     * On API 34 and later the whole list goes in one batch call. On API 29 to 33 the events are
     * sent one by one, so three nodes become five notifyViewAppeared calls: the opening marker,
     * the three nodes in list order, then the closing marker. An empty list still sends both
     * markers there.
     */
    public void notifyViewsAppeared(@NonNull List<ViewStructure> nodes) {
        if (Build.VERSION.SDK_INT >= 34) {
            ContentCaptureApi34Impl.notifyViewsAppeared((ContentCaptureSession) this.session, nodes);
        } else if (Build.VERSION.SDK_INT >= 29) {
            // Without the batch API, the nodes are wrapped between two marker structures of the host view.
            ViewStructure container = ContentCaptureSessionCompat.ContentCaptureApi29Impl.newViewStructure((ContentCaptureSession) this.session, this.view);
            ContentCaptureSessionCompat.ContentCaptureApi23Impl.getExtras(container).putBoolean(APPEARING_TAG, true);
            ContentCaptureSessionCompat.ContentCaptureApi29Impl.notifyViewAppeared((ContentCaptureSession) this.session, container);
            for (int index = 0; index < nodes.size(); index++) {
                ContentCaptureSessionCompat.ContentCaptureApi29Impl.notifyViewAppeared((ContentCaptureSession) this.session, nodes.get(index));
            }
            // A second, separate structure is built for the closing marker instead of reusing the
            // first one, whose extras already hold the opening key.
            ViewStructure container2 = ContentCaptureSessionCompat.ContentCaptureApi29Impl.newViewStructure((ContentCaptureSession) this.session, this.view);
            ContentCaptureSessionCompat.ContentCaptureApi23Impl.getExtras(container2).putBoolean(APPEARED_TAG, true);
            ContentCaptureSessionCompat.ContentCaptureApi29Impl.notifyViewAppeared((ContentCaptureSession) this.session, container2);
        }
    }

    /**
     * On API 29 to 33 the host view's autofill id is looked up only after the opening marker has
     * been sent, so a missing id throws with only that marker sent. On every level from 29, a host
     * view with no autofill id throws a NullPointerException.
     */
    public void notifyViewsDisappeared(@NonNull long[] virtualIds) {
        if (Build.VERSION.SDK_INT >= 34) {
            ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.session;
            AutofillIdCompat holder = ViewCompat.getAutofillId(this.view);
            Objects.requireNonNull(holder);
            ContentCaptureSessionCompat.ContentCaptureApi29Impl.notifyViewsDisappeared(contentCaptureSession, holder.toAutofillId(), virtualIds);
        } else if (Build.VERSION.SDK_INT >= 29) {
            // Before API 34 the removal is wrapped between two marker structures of the host view.
            ViewStructure container = ContentCaptureSessionCompat.ContentCaptureApi29Impl.newViewStructure((ContentCaptureSession) this.session, this.view);
            ContentCaptureSessionCompat.ContentCaptureApi23Impl.getExtras(container).putBoolean(APPEARING_TAG, true);
            ContentCaptureSessionCompat.ContentCaptureApi29Impl.notifyViewAppeared((ContentCaptureSession) this.session, container);
            ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.session;
            AutofillIdCompat holder = ViewCompat.getAutofillId(this.view);
            Objects.requireNonNull(holder);
            ContentCaptureSessionCompat.ContentCaptureApi29Impl.notifyViewsDisappeared(contentCaptureSession, holder.toAutofillId(), virtualIds);
            ViewStructure container2 = ContentCaptureSessionCompat.ContentCaptureApi29Impl.newViewStructure((ContentCaptureSession) this.session, this.view);
            ContentCaptureSessionCompat.ContentCaptureApi23Impl.getExtras(container2).putBoolean(APPEARED_TAG, true);
            ContentCaptureSessionCompat.ContentCaptureApi29Impl.notifyViewAppeared((ContentCaptureSession) this.session, container2);
        }
    }

    /**
     * The cast cannot fail, since wrap() is the only way to build an instance and it takes a
     * ContentCaptureSession.
     */
    @NonNull
    @RequiresApi(value = 29)
    public ContentCaptureSession getContentCaptureSession() {
        return (ContentCaptureSession) this.session;
    }


    /**
     * Holds the API-34 batch call; DoNotInline keeps it out of callers that also run on older
     * SDKs.
     */
    @RequiresApi(value = 34)
    private static class ContentCaptureApi34Impl {
        @DoNotInline
        static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> nodes) {
            session.notifyViewsAppeared(nodes);
        }
    }

    /**
     * Each method forwards one platform call that exists from API 29 on, and each caller reaches
     * them only after an SDK_INT check for 29 or higher.
     */
    @RequiresApi(value = 29)
    private static class ContentCaptureApi29Impl {

        @DoNotInline
        static AutofillId newAutofillId(ContentCaptureSession session, AutofillId hostId, long virtualId) {
            return session.newAutofillId(hostId, virtualId);
        }

        @DoNotInline
        static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
            return session.newViewStructure(view);
        }

        @DoNotInline
        static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualId) {
            return session.newVirtualViewStructure(parentId, virtualId);
        }

        @DoNotInline
        static void notifyViewAppeared(ContentCaptureSession session, ViewStructure viewStructure) {
            session.notifyViewAppeared(viewStructure);
        }

        @DoNotInline
        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, CharSequence charSequence) {
            session.notifyViewTextChanged(id, charSequence);
        }

        @DoNotInline
        static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId parentId, long[] virtualIds) {
            session.notifyViewsDisappeared(parentId, virtualIds);
        }


    }

    /**
     * ViewStructure.getExtras exists from API 23, so it gets its own holder, although its only
     * callers are in the API 29 to 33 branches.
     */
    @RequiresApi(value = 23)
    private static class ContentCaptureApi23Impl {

        @DoNotInline
        static Bundle getExtras(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }
    }
}
