/*
 * Queues permission requests and shows them one system prompt at a time through a launcher
 * registered on the activity. enqueueRequest stores a request and posts a launch to the main
 * looper when no prompt is in flight. The result handler matches the answers to queued requests by
 * their permission set and resolves each answer to a PermissionState. It reports through the
 * callback and PermissionListener, then launches the next queued request. The requestPending flag
 * serializes the prompts.
 */
package permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class PermissionManager(
    private val activityRef: WeakReference<ComponentActivity>,
    private val context: Context,
    private val listener: PermissionListener,
) {
    private val pendingRequests = mutableListOf<PendingPermissionRequest>()
    private var requestPending = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Registered while the object is constructed, so the manager must be created before the
     * activity is STARTED; it is null if the activity was already gone, and then no request is
     * ever launched.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>? = getActivity()?.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val readyRequests = pendingRequests.filter { request ->
            request.permissions.containsAll(result.keys) && result.keys.containsAll(request.permissions)
        }
        // A request matches when its permission set equals the result's keys. For example,
        // [CAMERA, RECORD_AUDIO] matches {RECORD_AUDIO=true, CAMERA=false}, and two queued
        // requests with the same set are both answered by one result.
        pendingRequests.removeAll(readyRequests)

        val stateByPermission = result.mapValues { (key, value) ->
            resolvePermissionState(
                permission = key,
                isGranted = value
            )
        }

        // Each matched request reports every permission, so two matching requests send the
        // listener the same permission twice.
        readyRequests.forEach { request ->
            request.callback(stateByPermission)

            stateByPermission.forEach { (permission, state) ->
                handleDeniedState(
                    permission = permission,
                    state = state,
                    notifiesOnDenied = request.shouldNotifyOnDenied
                )
            }
        }

        // Unmatched requests stay queued, and the first of them is launched next.
        requestPending = false
        val nextRequest = pendingRequests.firstOrNull() ?: return@registerForActivityResult
        // enqueueRequest adds it again, so take it out of the queue first
        pendingRequests.remove(nextRequest)
        enqueueRequest(nextRequest)
    }

    private fun getActivity() = activityRef.get()

    fun hasPermission(permission: String): Boolean =
        context.isPermissionGranted(permission)

    fun enqueueRequest(request: PendingPermissionRequest) {
        pendingRequests.add(request)
        // A prompt is already in flight; this request waits until the result handler launches it.
        if (requestPending) return

        val launcher = permissionLauncher ?: return
        requestPending = true
        handler.post {
            try {
                launcher.launch(request.permissions.toTypedArray())
            } catch (exception: IllegalStateException) {
                timber.log.Timber.e(exception, "Failed to request the permissions")
                // Clearing the flag lets the next enqueueRequest launch; this request remains
                // queued.
                requestPending = false
            }
        }
    }

    private fun resolvePermissionState(permission: String, isGranted: Boolean): PermissionState = when {
        isGranted -> PermissionState.Granted
        // A permission that is not granted counts as PermanentlyDenied when no rationale is to be
        // shown or the activity is gone.
        getActivity()?.shouldShowRequestPermissionRationale(permission) == true -> PermissionState.Denied
        else -> PermissionState.PermanentlyDenied
    }

    private fun handleDeniedState(permission: String, state: PermissionState, notifiesOnDenied: Boolean) {
        when {
            // Granted states also reach onPermissionResult, whose third argument carries the
            // request's notify flag rather than the resolved state.
            state == PermissionState.PermanentlyDenied && notifiesOnDenied -> listener.showSettingsDialog(permission) { openAppSettings() }
            else -> listener.onPermissionResult(permission = permission, state = state, isPermissionPermanentlyDenied = notifiesOnDenied)
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        getActivity()?.startActivity(intent)
    }

    interface PermissionListener {
        fun onPermissionResult(permission: String, state: PermissionState, isPermissionPermanentlyDenied: Boolean)
        fun showSettingsDialog(permission: String, onSettingsClick: () -> Unit)
    }
}
