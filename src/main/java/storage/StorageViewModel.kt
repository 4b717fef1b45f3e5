/*
 * Backs a storage-location screen: it lists candidate storage folders with free, total and used
 * space, decides whether a move to a chosen folder may start, and schedules that move as unique
 * background work. UI events enter through processEvent, pass through a shared flow collected in
 * init, and are routed to handleStorageSelected or setStorage. Screen state is published as a
 * StateFlow that starts at Loading, while one-off signals go out on a separate effects flow. The
 * list loads in two passes, first without folder sizes and then with them, and loads again
 * whenever the unique transfer work reports success.
 */
package storage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.analytics4.AnalyticsTracker
import app.core.FormatUtils
import app.di.DownloadManagerFactory
import app.di.StorageConfig
import app.observer.StorageTransferObserver
import app.util4.getFolderSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.ui.settings.storage.worker.StorageTransferWorker
import java.io.File

class StorageViewModel(
    private val storageManager: StorageConfig,
    private val transferRepository: DownloadManagerFactory,
    private val workManager: WorkManager,
    private val storagePrefs: AnalyticsTracker,
    private val workRequestTracker: StorageTransferObserver
) : ViewModel() {

    /**
     * Collected only by the onEach loop in init, so a suspending handler such as
     * handleStorageSelected finishes before the next event is taken.
     */
    private val eventChannel = MutableSharedFlow<StorageEvent>()

    private val uiStateFlow = MutableStateFlow<StorageUiState>(StorageUiState.Loading)
    val uiState: StateFlow<StorageUiState>
        get() = uiStateFlow

    /**
     * Has no replay, so an effect emitted while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val effectChannel = MutableSharedFlow<StorageEffect>()
    val effects: SharedFlow<StorageEffect>
        get() = effectChannel

    /**
     * Built once and shared by every setStorage call, and each call sets fresh input data before
     * build(). An expedited request over quota runs as normal work.
     */
    private val transferRequestBuilder: OneTimeWorkRequest.Builder =
        OneTimeWorkRequest.Builder(StorageTransferWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)

    init {
        eventChannel.onEach { event ->
            when (event) {
                is StorageEvent.SetStorage -> {
                    setStorage(event)
                }

                is StorageEvent.StorageSelected -> {
                    handleStorageSelected(event)
                }

                StorageEvent.Idle -> {
                    // no-op
                }
            }
        }.launchIn(viewModelScope)

        // The first pass skips folder sizes so rows can appear before the slower size walk, and
        // loadStorages then starts the sized pass itself.
        loadStorages(true)

        // Only the first WorkInfo of the unique work is checked, and on SUCCEEDED the list reloads
        // with sizes so usage reflects the finished move.
        workManager.getWorkInfosForUniqueWorkLiveData("StorageTransferWorker").asFlow()
            .onEach { workInfo ->
                if (workInfo.firstOrNull()?.state == WorkInfo.State.SUCCEEDED) {
                    loadStorages(false)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Launched in a coroutine so callers need not suspend while the emission waits for the init
     * collector.
     */
    fun processEvent(event: StorageEvent) {
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    private suspend fun convertToStorageData(file: File, skipSize: Boolean): StorageData {
        val isDeviceStorage = storageManager.canRemove(file)
        // A path-prefix test: with a cache directory of /a/b/cache, a file at /a/b counts as
        // selected.
        val isSelected =
            storageManager.cacheDirectory.path.startsWith(file.path)
        val availableSpaceString = FormatUtils.formatFileSize(file.usableSpace)
        val totalString = FormatUtils.formatFileSize(file.totalSpace)
        // An empty string marks that usage was not computed on this pass.
        val currentUsage = if (skipSize) {
            ""
        } else {
            FormatUtils.formatFileSize(file.getFolderSize())
        }

        return StorageData(
            file = file,
            isSelected = isSelected,
            isDeviceStorage = isDeviceStorage,
            currentlyUsing = currentUsage,
            available = availableSpaceString,
            total = totalString,
            isUnreachable = !file.exists()
        )
    }

    /**
     * Checks in priority order: running unique work, then active downloads, then space. A running
     * transfer therefore hides every later case.
     */
    private suspend fun handleStorageSelected(event: StorageEvent.StorageSelected) {
        // Preparing is emitted before the lookup. Dismiss and the result follow back to back.
        effectChannel.emit(StorageEffect.Preparing)

        val workInfos =
            withContext(Dispatchers.IO) {
                // get() blocks on the query's future, so it runs on the IO dispatcher.
                workManager.getWorkInfosForUniqueWork("StorageTransferWorker").get()
            }

        val viewEvent = when {
            workInfos.firstOrNull()?.state == WorkInfo.State.RUNNING -> {
                StorageEffect.TransferRunning
            }

            transferRepository.downloadManager.currentDownloads.isNotEmpty() -> {
                StorageEffect.TransferQueued
            }

            // With a 5 GB cache folder and 3 GB usable on the target, 5 >= 3 and SpaceSufficient
            // is chosen. Only a target with more usable space than the cache uses reaches the
            // confirmation.
            storageManager.cacheDirectory.getFolderSize()
                >= event.file.usableSpace -> {
                StorageEffect.SpaceSufficient
            }

            else -> {
                StorageEffect.ConfirmStorageChange(event.file)
            }
        }

        effectChannel.emit(StorageEffect.Dismiss)
        effectChannel.emit(viewEvent)
    }

    /**
     * Runs on IO. When skipCurrentUsage is true, it starts the sized load before emitting its own
     * size-less state.
     */
    private fun loadStorages(skipCurrentUsage: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val files = storageManager.downloadFiles.toMutableList()
            val deviceStorage = storageManager.cacheDirectory
            val isUnreachableSDCardSelected = !storageManager.isExternalStorageAvailable

            // When external storage is unavailable, the cache directory is appended as an extra
            // row and the flag is carried into the UI state.
            if (isUnreachableSDCardSelected) files.add(deviceStorage)
            val currentData =
                files.map { convertToStorageData(it, skipCurrentUsage) }
            if (skipCurrentUsage) loadStorages(false)
            uiStateFlow.emit(
                StorageUiState.LoadedData(
                    currentData, isUnreachableSDCardSelected
                )
            )
        }
    }

    private fun setStorage(event: StorageEvent.SetStorage) {
        viewModelScope.launch {
            effectChannel.emit(StorageEffect.Reset)
            val newFilePath = event.file.path
            val downloadReq = transferRequestBuilder
                .setInputData(workDataOf("newFilePathKey" to newFilePath))
                .build()

            // REPLACE cancels any pending or running transfer under this unique name in favour of
            // the new target.
            workManager.enqueueUniqueWork(
                "StorageTransferWorker",
                ExistingWorkPolicy.REPLACE,
                downloadReq
            )

            // The observer gets the request id, and the tracker gets canRemove results for the
            // current cache directory and the new target.
            workRequestTracker.observeTransfer(downloadReq.id)
            storagePrefs.trackDeviceMemory(
                storageManager.canRemove(storageManager.cacheDirectory),
                storageManager.canRemove(File(newFilePath))
            )
        }
    }

    sealed class StorageEvent {
        object Idle : StorageEvent()
        data class SetStorage(val file: File) : StorageEvent()
        data class StorageSelected(val file: File) : StorageEvent()
    }

    sealed class StorageUiState {
        object Loading : StorageUiState()
        data class LoadedData(
            val storageList: List<StorageData>,
            val isUnreachableSDCardSelected: Boolean
        ) : StorageUiState()
    }

    /**
     * Dismiss and Preparing surround the check in handleStorageSelected, and ConfirmStorageChange
     * carries the chosen folder back for confirmation.
     */
    sealed class StorageEffect {
        object Dismiss : StorageEffect()
        object Preparing : StorageEffect()
        object Reset : StorageEffect()
        object TransferQueued : StorageEffect()
        object TransferRunning : StorageEffect()
        object SpaceSufficient : StorageEffect()
        data class ConfirmStorageChange(val file: File) : StorageEffect()
    }
}
