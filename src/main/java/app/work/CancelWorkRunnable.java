package app.work;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import g7.w1_2;

import i8.k0_2;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import api.annotations.b1_2;
import api.annotations.m1_2;

/**
 * A {@link Runnable} that cancels some work.
 *
 */
@b1_2(b1_2.a_2.LIBRARY_GROUP)
public abstract class CancelWorkRunnable implements Runnable {

    private final i8.q_2
            operation = new i8.q_2();

    @NonNull
    public static CancelWorkRunnable forAll(@NonNull final k0_2 workManagerImpl) {
        return new CancelWorkRunnable() {
            @Override
            @m1_2
            void cancelWork() {
                final WorkDatabase workDatabase = workManagerImpl.S();
                // Calls e, Q and k bracket the cancellation: Q runs only if no step threw, and k
                // always runs through finally.
                workDatabase.e();
                try {
                    // Do queries.
                    List<String> workSpecIdStrings = workDatabase.Z().H();
                    for (String workSpecIdString : workSpecIdStrings) {
                        cancelWorkSpec(workManagerImpl, workSpecIdString);
                    }

                    // Unlike the other variants, this one does not call rescheduleEligibleWork.
                    new s_2(workManagerImpl.S())
                            .h(workManagerImpl.o().a().b());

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
            @NonNull final k0_2 workManagerImpl) {
        return new CancelWorkRunnable() {
            @Override
            @m1_2
            void cancelWork() {
                final w1_2 workDatabase = workManagerImpl.S();
                workDatabase.e();
                try {
                    cancelWorkSpec(workManagerImpl, id.toString());
                    workDatabase.Q();
                } finally {
                    workDatabase.k();
                }
                // Outside the try/finally, so rescheduling happens only if the cancellation block
                // completed without throwing.
                rescheduleEligibleWork(workManagerImpl);
            }
        };
    }

    @NonNull
    public static CancelWorkRunnable forTag(
            @NonNull final String tag,
            @NonNull final k0_2 workManagerImpl,
            final boolean reschedule) {
        return new CancelWorkRunnable() {
            @Override
            @m1_2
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

                // When reschedule is false the specs are still cancelled; only the follow-up
                // rescheduling is skipped.
                if (reschedule) {
                    rescheduleEligibleWork(workManagerImpl);
                }
            }
        };
    }

    @NonNull
    public static CancelWorkRunnable forName(
            @NonNull final String name,
            @NonNull final k0_2 workManagerImpl) {
        return new CancelWorkRunnable() {
            @Override
            @m1_2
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
        r8.w_2 workSpecDao = workDatabase.Z();
        r8.b_2 dependencyDao = workDatabase.T();

        // Queue up all the children and cancel them.
        // Inefficient, but guarantees that we visit and update every node in the tree.
        LinkedList<String> idsToProcess = new LinkedList<>();
        // Breadth-first over dependents; children of a SUCCEEDED or FAILED spec are still queued
        // and cancelled.
        idsToProcess.add(id);
        while (!idsToProcess.isEmpty()) {
            String workSpecId = idsToProcess.remove();
            // An unknown id yields a state that is neither SUCCEEDED nor FAILED, so p is still
            // called for it.
            h8.h0_2.c_2 state = workSpecDao.m(workSpecId);
            if (state != h8.h0_2.c_2.SUCCEEDED && state != h8.h0_2.c_2.FAILED) {
                workSpecDao.p(workSpecId);
            }
            idsToProcess.addAll(dependencyDao.a(workSpecId));
        }
    }

    void cancelWorkSpec(k0_2 workManagerImpl, String id) {
        // Cancel work in the work database.
        cancelWorkChain(workManagerImpl.S(), id);

        workManagerImpl.O().u(id, 1);

        // Cancel work in all the schedulers.
        List<i8.w_2> schedulers = workManagerImpl.Q();
        // Every scheduler is told about the id, even when its state was already final.
        for (i8.w_2 scheduler : schedulers) {
            scheduler.a(id);
        }
    }

    /**
     * @return The operation that reports the result of this cancellation.
     */
    @NonNull
    public h8.w_2 getOperation() {
        return operation;
    }

    /**
     * Hands the remaining eligible work to the schedulers after the work states have changed.
     */
    void rescheduleEligibleWork(k0_2 workManagerImpl) {
        androidx.work.impl.a_2.h(
                workManagerImpl.o(),
                workManagerImpl.S(),
                workManagerImpl.Q());
    }

    abstract void cancelWork();

    @Override
    public void run() {
        // Any Throwable, errors included, is reported through the operation as a failure instead
        // of escaping to the executing thread.
        try {
            cancelWork();
            operation.a(h8.w_2.a);
        } catch (Throwable t) {
            operation.a(new h8.w_2.b_2.a_2(t));
        }
    }
}
