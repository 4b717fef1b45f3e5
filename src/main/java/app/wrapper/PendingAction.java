/*
 * One deferred lifecycle call; its priority decides which tail-trimming calls remove it.
 */
package app.wrapper;

interface PendingAction {
    void apply(LifecycleDelegate lifecycleDelegate);

    int getPriority();
}
