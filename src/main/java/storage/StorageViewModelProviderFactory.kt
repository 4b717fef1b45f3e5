/*
 * Builds the StorageViewModel from four injected dependencies plus the observer supplied at
 * runtime through the assisted factory.
 */
package storage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.di.DownloadManagerFactory
import app.di.StorageConfig
import androidx.work.WorkManager
import app.observer.StorageTransferObserver
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class StorageViewModelProviderFactory @AssistedInject constructor(
    private val storageRepository: StorageConfig,
    private val settingsRepository: DownloadManagerFactory,
    private val storageMonitor: WorkManager,
    private val transferController: AnalyticsTracker,
    @Assisted private val args: StorageTransferObserver
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a StorageViewModel, passing the dependencies in
        // constructor order.
        return StorageViewModel(
            storageRepository,
            settingsRepository,
            storageMonitor,
            transferController,
            args
        ) as T
    }
}
