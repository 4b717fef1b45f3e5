/*
 * Queued form of onCreateView: on replay, the delegate's view fills the FrameLayout that was
 * already returned to the host.
 */
package app.wrapper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class OnCreateViewAction implements PendingAction {

    final FragmentDelegate delegate;

    final FrameLayout layout;

    final LayoutInflater inflater;

    final ViewGroup container;

    final Bundle savedState;

    OnCreateViewAction(FragmentDelegate fragmentDelegate, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.delegate = fragmentDelegate;
        this.layout = frameLayout;
        this.inflater = layoutInflater;
        this.container = viewGroup;
        this.savedState = bundle;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        // Clears the error layout that FragmentDelegate.onCreateView showed while no delegate
        // existed, so only the delegate's view remains.
        this.layout.removeAllViews();
        View onCreateView = FragmentDelegate.peekDelegate(this.delegate).onCreateView(this.inflater, this.container, this.savedState);
        this.layout.addView(onCreateView);
    }

    @Override
    public final int getPriority() {
        // Priority 2: a destroy removes it from the tail, while a pause or stop keeps it.
        return 2;
    }
}
