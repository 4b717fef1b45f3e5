package app.wrapper;

import android.os.Bundle;

/**
 * Queued onCreate with priority 1. A destroy before the delegate exists discards it.
 */
final class OnCreateAction implements PendingAction {

    final FragmentDelegate delegate;

    final Bundle savedState;

    OnCreateAction(FragmentDelegate fragmentDelegate, Bundle bundle) {
        this.delegate = fragmentDelegate;
        this.savedState = bundle;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        FragmentDelegate.peekDelegate(this.delegate).onCreate(this.savedState);
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
