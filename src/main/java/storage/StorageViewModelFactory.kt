/*
 * Dagger assisted factory taking the observer to build the provider factory.
 */
package storage

import app.observer.StorageTransferObserver
import dagger.assisted.AssistedFactory

@AssistedFactory
interface StorageViewModelFactory {
    fun create(observer: StorageTransferObserver): StorageViewModelProviderFactory
}
