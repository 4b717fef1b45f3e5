/*
 * Relays media-queue events to a session's registered receivers. Status, preload, delayed, reset
 * and session-ended events go to the callbacks from getCallbacks and then to the listeners.
 * Ad-break, queue-change, item and error events reach only the listeners. Queue status changes and
 * session resets first refresh ad metadata from the ad info parser, and a reset also runs the
 * session's reset handling before anyone is notified.
 */
package cast.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;

import app.cast2.QueueListener;

import java.util.List;

final class QueueListenerAdapter implements QueueListener {
    final RequestOptions session;

    QueueListenerAdapter(RequestOptions session, ListenerSyntheticArg listenerSyntheticArg) {
        this.session = session;
    }

    /**
     * Does nothing unless an ad info parser is set and a current status exists. Otherwise it
     * applies the parsed ad state to that status and the parsed ad breaks to the current media
     * info, skipping the breaks when there is no media info.
     */
    private final void updateMetadata() {
        if (RequestOptions.getAdInfoParser(this.session) == null) {
            return;
        }

        final com.google.android.gms.cast.k_2 remoteMediaInstance = session.getCurrentStatus();
        if (remoteMediaInstance == null) {
            return;
        }

        remoteMediaInstance.b4().f(RequestOptions.getAdInfoParser(session).parseAdState(remoteMediaInstance));

        final List<com.google.android.gms.cast.AdBreakInfo> metaAdBreaks = RequestOptions.getAdInfoParser(session).parseAdBreaks(remoteMediaInstance);
        final MediaInfo mediaInfo = session.getMediaInfo();
        if (mediaInfo != null) {
            mediaInfo.R3().b(metaAdBreaks);
        }
    }

    @Override
    public final void onQueueStatusChanged() {
        // Metadata is refreshed first so the receivers notified below see the updated ad
        // information.
        updateMetadata();

        // In every event sent to both groups, callbacks come before listeners, and an exception
        // from one receiver stops the rest from being notified.
        for (RequestOptions.Callback structure : RequestOptions.getCallbacks(session)) {
            structure.onQueueStatusChanged();
        }
        for (RequestOptions.Listener listener : session.listeners) {
            listener.onQueueStatusChanged();
        }
    }

    @Override
    public final void onPreloadStatusChanged() {
        for (RequestOptions.Callback next : RequestOptions.getCallbacks(session)) {
            next.onPreloadStatusChanged();
        }

        for (RequestOptions.Listener next : session.listeners) {
            next.onPreloadStatusChanged();
        }
    }

    /**
     * Unlike the status events above, this event and the item, queue-change and error events below
     * go only to listeners.
     */
    @Override
    public final void onAdBreakStatusChanged() {
        for (RequestOptions.Listener next : session.listeners) {
            next.onAdBreakStatusChanged();
        }
    }

    @Override
    public final void onQueueChanged(List<Integer> oldItems, List<Integer> newItems, int nextItemId) {
        for (RequestOptions.Listener next : session.listeners) {
            next.onQueueChanged(oldItems, newItems, nextItemId);
        }
    }

    @Override
    public final void onDelayedStatusChanged() {
        for (RequestOptions.Callback next : RequestOptions.getCallbacks(session)) {
            next.onDelayedStatusChanged();
        }

        for (RequestOptions.Listener next : session.listeners) {
            next.onDelayedStatusChanged();
        }
    }

    @Override
    public final void onSessionReset() {
        updateMetadata();

        // Runs after the metadata update and before any callback or listener hears of the reset.
        RequestOptions.handleSessionReset(session);
        for (RequestOptions.Callback next : RequestOptions.getCallbacks(session)) {
            next.onSessionReset();
        }


        for (RequestOptions.Listener next : session.listeners) {
            next.onSessionReset();
        }
    }

    @Override
    public final void onSessionEnded() {
        for (RequestOptions.Callback next : RequestOptions.getCallbacks(session)) {
            next.onSessionEnded();
        }


        for (RequestOptions.Listener next : session.listeners) {
            next.onSessionEnded();
        }
    }

    @Override
    public final void onItemsReordered(int[] reorderedItemIds) {
        for (RequestOptions.Listener next : session.listeners) {
            next.onItemsReordered(reorderedItemIds);
        }
    }

    @Override
    public final void onItemsUpdated(com.google.android.gms.cast.i_2[] remoteMediaItemUpdateList) {
        for (RequestOptions.Listener next : session.listeners) {
            next.onItemsUpdated(remoteMediaItemUpdateList);
        }
    }

    @Override
    public final void onItemsRemoved(int[] removedItemIds) {
        for (RequestOptions.Listener next : session.listeners) {
            next.onItemsRemoved(removedItemIds);
        }
    }

    @Override
    public final void onItemsInserted(int[] insertedItemIds) {
        for (RequestOptions.Listener next : session.listeners) {
            next.onItemsInserted(insertedItemIds);
        }
    }

    @Override
    public final void onError(MediaError error) {
        for (RequestOptions.Listener next : session.listeners) {
            next.onError(error);
        }
    }

    @Override
    public final void onItemsStatusChanged(int[] itemIds, int state) {
        for (RequestOptions.Listener next : session.listeners) {
            next.onItemsStatusChanged(itemIds, state);
        }
    }
}
