/*
 * Chooses a worker by the fully qualified class name WorkManager passes in and hands construction
 * to the matching assisted factory. Dagger implements each nested factory interface and supplies
 * the worker's injected dependencies, while the context and parameters come from WorkManager.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dagger.assisted.AssistedFactory
import javax.inject.Inject
import javax.inject.Singleton
import net.bravatec.livephish.data.whitelist.SyncWhitelistDataWorker
import net.bravatec.livephish.ui.settings.storage.worker.StorageTransferWorker

/**
 * Builds the app's injected workers through their assisted-inject factories. For any other class
 * name it returns null, and WorkManager falls back to its default, reflection-based factory.
 */
@Singleton
class AppWorkerFactory @Inject constructor(
    private val syncWhitelistDataWorkerFactory: SyncWhitelistDataWorkerFactory,
    private val storageTransferWorkerFactory: StorageTransferWorkerFactory,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        // Names are compared exactly, so each new injected worker needs its own branch and factory
        // here, or it falls through to the default factory.
        SyncWhitelistDataWorker::class.java.name -> syncWhitelistDataWorkerFactory.create(appContext, workerParameters)
        StorageTransferWorker::class.java.name -> storageTransferWorkerFactory.create(appContext, workerParameters)
        else -> null
    }

    @AssistedFactory
    interface SyncWhitelistDataWorkerFactory {
        fun create(context: Context, parameters: WorkerParameters): SyncWhitelistDataWorker
    }

    @AssistedFactory
    interface StorageTransferWorkerFactory {
        fun create(context: Context, workerParams: WorkerParameters): StorageTransferWorker
    }
}
