/*
 * Cancels WorkManager work chosen by all, by id, by tag or by unique name, and reports the outcome
 * through an Operation. Each static factory returns an anonymous subclass whose cancelWork runs
 * its database steps after e(), reaches Q() only if they all return, and calls k() in a finally
 * block. Each selected id goes through cancelWorkSpec, which marks the id and its dependents in
 * the database and then passes the id to u and to every scheduler. run() turns any Throwable from
 * cancelWork into a failed operation state, and cancelWork is marked to run on a worker thread.
 */
package app.work;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import androidx.room.RoomDatabase;

import androidx.work.impl.WorkManagerImpl;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

/**
 * A {@link Runnable} that cancels some work.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class CancelWorkRunnable implements Runnable {

    /**
     * Exists from construction, so getOperation can be handed out before run(); each run() sets
     * its state once.
     */
    private final androidx.work.impl.OperationImpl
            operation = new androidx.work.impl.OperationImpl();

    @NonNull
    public static CancelWorkRunnable forAll(@NonNull final WorkManagerImpl workManagerImpl) {
        return new CancelWorkRunnable() {
            @Override
            @WorkerThread
            void cancelWork() {
                final WorkDatabase workDatabase = workManagerImpl.S();
                workDatabase.e();
                try {
                    // Do queries.
                    List<String> workSpecIdStrings = workDatabase.Z().H();
                    for (String workSpecIdString : workSpecIdStrings) {
                        cancelWorkSpec(workManagerImpl, workSpecIdString);
                    }

                    // Unlike the other variants, forAll does not call rescheduleEligibleWork;
                    // instead it passes a value read from o() to s_2 inside the same try, before
                    // Q().
                    new s_2(workManagerImpl.S())
                            .h(workManagerImpl.o().a().b());

                    // Reached only if every cancellation above returned; a throw skips Q() but
                    // still reaches k() in the finally.
                    workDatabase.Q();
                } finally {
                    workDatabase.k();
                }
            }
        };
    }

    @NonNull
    public static CancelWorkRunnable forId(
            @NonNull final UUID id,
            @NonNull final WorkManagerImpl workManagerImpl) {
        return new CancelWorkRunnable() {
            @Override
            @WorkerThread
            void cancelWork() {
                final RoomDatabase workDatabase = workManagerImpl.S();
                workDatabase.e();
                try {
                    cancelWorkSpec(workManagerImpl, id.toString());
                    workDatabase.Q();
                } finally {
                    workDatabase.k();
                }
                // Sits after the finally, so it is skipped when the try throws and run() then
                // records failure.
                rescheduleEligibleWork(workManagerImpl);
            }
        };
    }

    @NonNull
    public static CancelWorkRunnable forTag(
            @NonNull final String tag,
            @NonNull final WorkManagerImpl workManagerImpl,
            final boolean reschedule) {
        return new CancelWorkRunnable() {
            @Override
            @WorkerThread
            void cancelWork() {
                final WorkDatabase workDatabase = workManagerImpl.S();
                workDatabase.e();
                try {
                    List<String> workSpecIdStrings = workDatabase.Z().j(tag);
                    for (String workSpecIdString : workSpecIdStrings) {
                        cancelWorkSpec(workManagerImpl, workSpecIdString);
                    }
                    workDatabase.Q();
                } finally {
                    workDatabase.k();
                }

                // With reschedule false the same database changes are made, but
                // rescheduleEligibleWork is not called.
                if (reschedule) {
                    rescheduleEligibleWork(workManagerImpl);
                }
            }
        };
    }

    @NonNull
    public static CancelWorkRunnable forName(
            @NonNull final String name,
            @NonNull final WorkManagerImpl workManagerImpl) {
        return new CancelWorkRunnable() {
            @Override
            @WorkerThread
            void cancelWork() {
                final WorkDatabase workDatabase = workManagerImpl.S();
                workDatabase.e();
                try {
                    List<String> workSpecIdStrings = workDatabase.Z().q(name);
                    for (String workSpecIdString : workSpecIdStrings) {
                        cancelWorkSpec(workManagerImpl, workSpecIdString);
                    }
                    workDatabase.Q();
                } finally {
                    workDatabase.k();
                }

                rescheduleEligibleWork(workManagerImpl);
            }
        };
    }

    /**
     * Marks the given work spec and all of its dependents as cancelled in the
     * WorkDatabase, skipping those that already succeeded or failed.
     */
    private void cancelWorkChain(WorkDatabase workDatabase, String id) {
        androidx.work.impl.model.WorkSpecDao workSpecDao = workDatabase.Z();
        androidx.work.impl.model.DependencyDao dependencyDao = workDatabase.T();

        // Queue up all the children and cancel them.
        // Inefficient, but guarantees that we visit and update every node in the tree.
        LinkedList<String> idsToProcess = new LinkedList<>();
        // Breadth-first walk: for A with dependents B and C, and C with dependent D, the queue
        // yields A, B, C, then D.
        idsToProcess.add(id);
        while (!idsToProcess.isEmpty()) {
            String workSpecId = idsToProcess.remove();
            androidx.work.WorkInfo.State state = workSpecDao.m(workSpecId);
            // A spec that already SUCCEEDED or FAILED is not passed to p, but its dependents are
            // still queued; a null state passes this check, so p is still called.
            if (state != androidx.work.WorkInfo.State.SUCCEEDED && state != androidx.work.WorkInfo.State.FAILED) {
                workSpecDao.p(workSpecId);
            }
            idsToProcess.addAll(dependencyDao.a(workSpecId));
        }
    }

    void cancelWorkSpec(WorkManagerImpl workManagerImpl, String id) {
        // Cancel work in the work database.
        cancelWorkChain(workManagerImpl.S(), id);

        // Only the given id, not the dependents found in cancelWorkChain, goes to u here and to
        // the schedulers below.
        workManagerImpl.O().u(id, 1);

        // Cancel work in all the schedulers.
        List<androidx.work.impl.Scheduler> schedulers = workManagerImpl.Q();
        for (androidx.work.impl.Scheduler scheduler : schedulers) {
            scheduler.a(id);
        }
    }

    /**
     * @return The operation that reports the result of this cancellation.
     */
    @NonNull
    public androidx.work.Operation getOperation() {
        return operation;
    }

    /**
     * Hands the remaining eligible work to the schedulers after the work states have changed.
     */
    void rescheduleEligibleWork(WorkManagerImpl workManagerImpl) {
        androidx.work.impl.a_2.h(
                workManagerImpl.o(),
                workManagerImpl.S(),
                workManagerImpl.Q());
    }

    /**
     * Holds the whole cancellation; throwing from here is how a failure reaches the operation.
     */
    abstract void cancelWork();

    @Override
    public void run() {
        try {
            cancelWork();
            // Reached only if cancelWork returned normally, so one run never sets both states.
            operation.a(androidx.work.Operation.a);
        } catch (Throwable t) {
            // Catching Throwable means errors as well as exceptions become a failed state instead
            // of propagating to the executor's thread.
            operation.a(new androidx.work.Operation.State.a_2(t));
        }
    }
}
