package app.wrapper;

/**
 * Queued onResume with priority 4. It is discarded by a pause, stop or destroy that arrives
 * before creation.
 */
final class OnResumeAction implements PendingAction {

    final FragmentDelegate delegate;

    OnResumeAction(FragmentDelegate fragmentDelegate) {
        this.delegate = fragmentDelegate;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        FragmentDelegate.peekDelegate(this.delegate).onResume();
    }

    @Override
    public final int getPriority() {
        return 4;
    }
}
