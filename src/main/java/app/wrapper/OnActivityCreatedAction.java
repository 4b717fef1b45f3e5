/*
 * Queued form of FragmentDelegate.onInflate; it is replayed as onActivityCreated with the
 * activity, attribute bundle and saved state captured at call time.
 */
package app.wrapper;

import android.app.Activity;
import android.os.Bundle;

final class OnActivityCreatedAction implements PendingAction {

    final FragmentDelegate delegate;

    final Activity activity;
    final Bundle bundle;
    final Bundle savedState;

    OnActivityCreatedAction(FragmentDelegate fragmentDelegate, Activity activity, Bundle bundle, Bundle bundle2) {
        this.delegate = fragmentDelegate;
        this.activity = activity;
        this.bundle = bundle;
        this.savedState = bundle2;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        // Ignores its argument and reads the delegate through peekDelegate.
        FragmentDelegate.peekDelegate(this.delegate).onActivityCreated(this.activity, this.bundle, this.savedState);
    }

    @Override
    public final int getPriority() {
        // Priority 0 sits below every discard level used, so no trimming call removes it.
        return 0;
    }
}
