/*
 * Queued onDestroyView. Its priority 5 is the highest, so a pause, stop or destroy removes it
 * while it is last in the queue.
 */
package app.wrapper;

final class OnDestroyViewAction implements PendingAction {

    final FragmentDelegate delegate;

    OnDestroyViewAction(FragmentDelegate fragmentDelegate) {
        this.delegate = fragmentDelegate;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        FragmentDelegate.peekDelegate(this.delegate).onDestroyView();
    }

    @Override
    public final int getPriority() {
        return 5;
    }
}
