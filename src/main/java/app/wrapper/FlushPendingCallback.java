/*
 * Runs when a FragmentDelegate's subclass reports its delegate: the queued lifecycle calls are
 * replayed on it in the order they were queued.
 */
package app.wrapper;

import java.util.Iterator;

// Stores the created delegate and replays every queued action on it.
final class FlushPendingCallback implements OnDelegateCreatedListener {

    final FragmentDelegate delegate;

    FlushPendingCallback(FragmentDelegate fragmentDelegate) {
        this.delegate = fragmentDelegate;
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        FragmentDelegate.assignDelegate(this.delegate, lifecycleDelegate);
        Iterator it = FragmentDelegate.peekPendingActions(this.delegate).iterator();
        while (it.hasNext()) {
            ((PendingAction) it.next()).apply(FragmentDelegate.peekDelegate(this.delegate));
        }

        // The queue is emptied after the loop so the iterator stays valid; the held saved-state
        // copy is dropped because saves now reach the delegate.
        FragmentDelegate.peekPendingActions(this.delegate).clear();
        FragmentDelegate.clearSavedState(this.delegate, null);
    }
}
