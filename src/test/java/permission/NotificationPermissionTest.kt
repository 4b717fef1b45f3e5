/*
 * Drives PermissionManager through one notification permission request on a Robolectric
 * ComponentActivity. setUp creates the activity, builds the manager before start and resume, and
 * collects settings prompts in settingsAsked. askAndAnswer queues a request whose callback stores
 * the result map in answer, and idles the main looper so the request is issued. It then feeds the
 * request code and permissions recorded by the shadow back with the given grant result. In this
 * setup a denial is reported as PermanentlyDenied and brings up the settings dialog.
 */
package permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The notification permission is asked for on the main screen and the answer handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationPermissionTest {
    private lateinit var controller: ActivityController<ComponentActivity>
    private lateinit var manager: PermissionManager
    private val settingsAsked = mutableListOf<String>()
    private var answer: Map<String, PermissionState>? = null

    @Before
    fun setUp() {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        manager = PermissionManager(WeakReference(activity), activity, object : PermissionManager.PermissionListener {
            override fun onPermissionResult(permission: String, state: PermissionState, isPermissionPermanentlyDenied: Boolean) = Unit
            override fun showSettingsDialog(permission: String, onSettingsClick: () -> Unit) { settingsAsked.add(permission) }
        })
        controller.start().resume()
    }

    private fun askAndAnswer(result: Int) {
        val permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
        manager.enqueueRequest(PendingPermissionRequest(permissions, true) { answer = it })
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow's last requested permission holds the request code the manager used, so the
        // answer below reaches the pending request.
        val asked = shadowOf(controller.get()).lastRequestedPermission
        assertEquals(permissions, asked.requestedPermissions.toList())
        // Answering through onRequestPermissionsResult with that code routes the result the way
        // the system would. The second idle lets the manager's callback run before the assertions.
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aGrantedPermissionIsReported() {
        askAndAnswer(PackageManager.PERMISSION_GRANTED)
        assertEquals(mapOf(Manifest.permission.POST_NOTIFICATIONS to PermissionState.Granted), answer)
        assertTrue(settingsAsked.isEmpty())
    }

    @Test
    fun aRefusalWithoutRationaleOffersTheSettings() {
        askAndAnswer(PackageManager.PERMISSION_DENIED)
        assertEquals(mapOf(Manifest.permission.POST_NOTIFICATIONS to PermissionState.PermanentlyDenied), answer)
        // The denied permission is offered exactly once through showSettingsDialog, while
        // onPermissionResult is ignored by this listener.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), settingsAsked)
    }
}
