/*
 * WorkManager job that reloads whitelist data from the network through the Hilt-injected manager.
 * It succeeds or asks for a retry based on the boolean that call returns.
 */
package net.bravatec.livephish.data.whitelist

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.Logger
import whitelist.TeldaViaWhitelistManager

@androidx.hilt.work.HiltWorker
class SyncWhitelistDataWorker @dagger.assisted.AssistedInject constructor(
    @dagger.assisted.Assisted context: Context,
    @dagger.assisted.Assisted parameters: WorkerParameters,
    private val repository: TeldaViaWhitelistManager,
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        Logger.errorReporter.error("doWork")
        return if (repository.loadWhitelistFromNetwork()) {
            Result.success()
        } else {
            // A retry reschedules the job under WorkManager's backoff policy instead of marking it
            // failed.
            Result.retry()
        }
    }
}
