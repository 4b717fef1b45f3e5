package app.work;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.h1_2;

import androidx.work.ForegroundUpdater;
import androidx.work.Logger;

import java.util.UUID;

import androidx.annotation.RestrictTo;

import androidx.work.impl.foreground.ForegroundProcessor;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * An implementation of {@link ForegroundUpdater} that moves running work into the foreground service.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WorkForegroundUpdater implements ForegroundUpdater {
    private static final String TAG = Logger.tagWithPrefix("WMFgUpdater");
    final ForegroundProcessor foregroundProcessor;
    private final androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor;
    /**
     * Obtained once from the database at construction and reused for every update.
     */
    final androidx.work.impl.model.WorkSpecDao workSpecRepository;

    /**
     * @param workDatabase      The {@link WorkDatabase}
     * @param taskExecutor      Runs the foreground update.
     */

    @android.annotation.SuppressLint("LambdaLast")
    public WorkForegroundUpdater(
            @NonNull WorkDatabase workDatabase,
            @NonNull ForegroundProcessor foregroundProcessor,
            @NonNull androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecRepository = workDatabase.Z();
    }

    /**
     * This returns a future that will be completed once the foreground has been updated.
     *
     * @param context    The {@link Context}
     * @param id         The {@link UUID} of the work that needs to be updated.
     * @param foregroundInfo the information necessary to be shown on notification surfaces.
     */
    @NonNull
    @Override
    public h1_2<Void> a(
            @NonNull final Context context,
            @NonNull final UUID id,
            @NonNull final androidx.work.ForegroundInfo foregroundInfo) {

        // Returned at once; it is completed later on the taskExecutor thread.
        final SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.d(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A cancelled future skips all registration and service start but
                            // still reaches the completion call below.
                            if (!future.isCancelled()) {
                                String workSpecId = id.toString();
                                androidx.work.impl.model.WorkSpec workSpec =
                                        workSpecRepository.n(workSpecId);
                                // A missing or finished spec throws here, which the catch turns
                                // into a failed future rather than an executor error.
                                if (workSpec == null || workSpec.b.isFinished()) {
                                    throw new IllegalStateException("Calls to setForegroundAsync()"
                                            + " must complete before a ListenableWorker"
                                            + " signals completion of work by returning an"
                                            + " instance of Result.");
                                }

                                // Register the foreground info for this work.
                                foregroundProcessor.a(workSpecId, foregroundInfo);

                                Intent intent = androidx.work.impl.foreground.a_2.f(
                                        context,
                                        androidx.work.impl.model.WorkSpecKt.generationalId(workSpec),
                                        foregroundInfo);

                                // Start the foreground service with the intent.
                                context.startService(intent);
                            }
                            // Void result, so success completes with null.
                            future.p(null);
                        } catch (Throwable throwable) {
                            future.q(throwable);
                        }
                    }
                });
        return future;
    }
}
