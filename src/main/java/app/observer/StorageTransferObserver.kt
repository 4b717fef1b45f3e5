/*
 * Runs the storage transfer worker as unique work and reports its outcome in the activity through
 * dialogs. enqueueStorageTransfer starts the work and calls observeTransfer, which ties the work's
 * WorkInfo LiveData to the activity lifecycle. handleStorageWorkerCompleteState shows a success or
 * retry dialog and, once the work is finished, pruneFinishedWork drops the observer.
 * observedTransfers is the shared state that keeps one observed LiveData per work id.
 * checkRunningStorageTransfer lets a caller reattach to a transfer that is already running.
 */
package app.observer

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.hilt.fragment.ConfirmationDialog
import tags.FragmentTags
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.ui.settings.storage.worker.StorageTransferWorker
import net.bravatec.multiband.R
import androidx.appcompat.app.AppCompatActivity

class StorageTransferObserver(
    private val activityRef: WeakReference<AppCompatActivity>,
    private val workManager: WorkManager
) {
    /**
     * Keyed by work id, so a finished or re-observed transfer can have its observers removed from
     * the right LiveData.
     */
    private val observedTransfers = mutableMapOf<UUID, LiveData<*>>()
    private fun enqueueStorageTransfer(data: Data) {
        // Asks for expedited execution but falls back to ordinary work when the app's expedited
        // quota is used up.
        val request = OneTimeWorkRequestBuilder<StorageTransferWorker>()
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(data)
            .build()
        // REPLACE cancels any unfinished work under the same unique name, so at most one transfer
        // runs, and a retry supersedes the failed one.
        workManager.enqueueUniqueWork("StorageTransferWorker", ExistingWorkPolicy.REPLACE, request)
        observeTransfer(request.id)
    }

    private fun getActivity(): AppCompatActivity? = activityRef.get()

    private fun getStringOrNull(id: Int): String? = getActivity()?.getString(id)

    private fun getFragmentManager(): FragmentManager? = getActivity()?.supportFragmentManager

    /**
     * LiveData can deliver null, and a collected activity means no dialog can be shown, so both
     * cases return without pruning.
     */
    private fun handleStorageWorkerCompleteState(workInfo: WorkInfo?) {
        if (workInfo == null) return
        val context = getActivity() ?: return
        val fragmentManager = getFragmentManager() ?: return

        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                ConfirmationDialog.createInfo(getStringOrNull(R.string.downloads_transfer_completed_successfully), null, null)
                    .show(fragmentManager, FragmentTags.tagOf(ConfirmationDialog::class.java))
            }
            WorkInfo.State.FAILED -> {
                // A cancelled transfer ends as failed but shows no error
                if (!workInfo.outputData.getBoolean("cancelKey", false)) {
                    // Try again re-enqueues using the failed work's output data as the new input
                    // data.
                    ConfirmationDialog.createAction(
                        context.getString(R.string.transfer_failed),
                        workInfo.outputData.getString("errorKey"),
                        context.getString(R.string.try_again),
                        onConfirm = { enqueueStorageTransfer(workInfo.outputData) })
                        .show(fragmentManager, FragmentTags.tagOf(ConfirmationDialog::class.java))
                }
            }
            else -> Unit
        }
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so a cancelled transfer is also
        // pruned, with no dialog.
        if (workInfo.state.isFinished) {
            pruneFinishedWork(workInfo.id)
        }
    }

    private fun pruneFinishedWork(uuid: UUID) {
        val activity = getActivity() ?: return
        // remove returns null for an unknown id, so pruning twice is harmless.
        observedTransfers.remove(uuid)?.removeObservers(activity)
    }

    fun observeTransfer(uuid: UUID) {
        val activity = getActivity() ?: return
        val liveData = workManager.getWorkInfoByIdLiveData(uuid)
        // put returns the LiveData previously stored for this id; clearing its observers stops a
        // second callback for the same work.
        observedTransfers.put(uuid, liveData)?.removeObservers(activity)
        // Observing with the activity as owner stops delivery when the activity is destroyed.
        liveData.observe(activity, ::handleStorageWorkerCompleteState)
    }

    fun checkRunningStorageTransfer() {
        val activity = getActivity() ?: return
        activity.lifecycleScope.launch {
            // ListenableFuture.get blocks until WorkManager answers, so it runs on the IO
            // dispatcher and the result comes back to the lifecycle scope.
            val workInfos = withContext(Dispatchers.IO) {
                workManager.getWorkInfosForUniqueWork("StorageTransferWorker").get()
            }
            // Only the first entry is checked, and only RUNNING reattaches; enqueued work is left
            // unobserved.
            val workInfo = workInfos.firstOrNull()
            if (workInfo != null && workInfo.state == WorkInfo.State.RUNNING) {
                observeTransfer(workInfo.id)
            }
        }
    }
}
