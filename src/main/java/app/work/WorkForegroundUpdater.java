package app.work;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.h1_2;

import h8.l_2;
import h8.r_2;

import java.util.UUID;

import api.annotations.b1_2;

import q8.a_2;

import t8.c_2;

/**
 * An implementation of {@link l_2} that moves running work into the foreground service.
 *
 */
@b1_2(b1_2.a_2.LIBRARY_GROUP)
public class WorkForegroundUpdater implements l_2 {
    private static final String TAG = r_2.i("WMFgUpdater");
    final a_2 foregroundProcessor;
    private final u8.b_2 taskExecutor;
    /**
     * Obtained once from the database at construction and reused for every update.
     */
    final r8.w_2 workSpecRepository;

    /**
     * @param workDatabase      The {@link WorkDatabase}
     * @param taskExecutor      Runs the foreground update.
     */

    @d.a_2("LambdaLast")
    public WorkForegroundUpdater(
            @NonNull WorkDatabase workDatabase,
            @NonNull a_2 foregroundProcessor,
            @NonNull u8.b_2 taskExecutor) {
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
            @NonNull final h8.k_2 foregroundInfo) {

        // Returned at once; it is completed later on the taskExecutor thread.
        final c_2<Void> future = c_2.u();
        taskExecutor.d(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A cancelled future skips all registration and service start but
                            // still reaches the completion call below.
                            if (!future.isCancelled()) {
                                String workSpecId = id.toString();
                                r8.v_2 workSpec =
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
                                        r8.z_2.a(workSpec),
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
