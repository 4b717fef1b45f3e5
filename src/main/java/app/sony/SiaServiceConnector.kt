package app.sony

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import audio.sony.SonyOptimizationMappers
import com.draratro.immersive_audio.sal.SiaServerAccess
import com.draratro.immersive_audio.sal.CpInfo
import androidx.fragment.app.FragmentActivity as HostActivity
import androidx.lifecycle.LifecycleOwner as LifecycleHolder
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleWatcher
import logging.Logger
import playback.remote.DeviceRouter
import api.AuthConfig as OptimizationCallback
import api.ResultCode
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * This class manages the connection to the Sony Immersive Audio (SIA) service.
 *
 * It binds to the SIA service and handles the connection lifecycle. It also manages a list of
 * pending actions that are executed once the connection to the service is established.
 *
 * The [whenConnected] method allows to queue actions that need to be executed when the connection
 * is available. If the service is already connected, the action is executed immediately;
 * otherwise, it's added to a list of pending actions.
 *
 * When the service is connected, [onServiceConnected] is invoked. This method assigns the
 * [serviceAccess] and executes any pending actions.
 *
 * When the service is disconnected, [onServiceDisconnected] is invoked. This method unregisters the
 * callback by invoking [SiaServerAccess.unregisterListener] and clears [serviceAccess].
 */
internal class SiaServiceConnector(
    private val activityRef: WeakReference<HostActivity>,
    private val listener: CompositeSonyOptimizationListener,
    private val config: DeviceRouter
) : LifecycleWatcher {

    /**
     * Actions queued before the connection exists. During replay serviceAccess is already set, so
     * whenConnected runs new actions directly instead of adding them here.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    private var serviceAccess: SiaServerAccess? = null
    /**
     * Prevents binding twice and unbinding a connection that was never bound.
     */
    private var bound = false

    private val activity get() = activityRef.get()
    val serverAccess get() = serviceAccess

    /**
     * If the activity is already gone, nothing is registered, and onStart and onDestroy never
     * fire.
     */
    init {
        // Observe the activity's lifecycle
        activity?.lifecycle?.addObserver(this)
    }

    override fun onStart(owner: LifecycleHolder) {
        super.onStart(owner)

        // Binds on start only while the router reports a connection.
        if (!config.isConnected()) return
        connect()
    }

    override fun onDestroy(owner: LifecycleHolder) {
        super.onDestroy(owner)
        unbindService()
    }

    fun connect() {
        if (bound) return
        activity?.run {
            // Holds the result of bindService. If binding fails, bound stays false so a later
            // connect() tries again.
            bound = bindService(Intent(this, SiaServerAccess::class.java), connection, 1)
            Logger.forTag("SonyOptimization").debug("Started connection to SIA server: $bound")
        }
    }

    private fun unbindService() {
        if (!bound) return
        activity?.unbindService(connection)
        serviceAccess?.unregisterListener(callback)
        serviceAccess = null
        bound = false
        Logger.forTag("SonyOptimization").debug("Stopped connection to SIA server")
    }

    fun whenConnected(action: () -> Unit) {
        if (serviceAccess == null) {
            pendingActions.add(action)
        } else {
            action.invoke()
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // For any other binder type, serviceAccess stays null and queued actions keep waiting.
            if (binder !is SiaServerAccess.LocalBinder) {
                Logger.forTag("SonyOptimization").warn(
                    IllegalStateException(), "Invalid binder: %s", binder.javaClass.name
                )
                return
            }

            serviceAccess = binder.service
            Logger.forTag("SonyOptimization").debug("SiaService was connected")

            serverAccess?.registerListener(callback)

            // Complete pending actions that were queued while SIA service was not ready
            pendingActions.forEach { it.invoke() }
            pendingActions.clear()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Logger.forTag("SonyOptimization").debug("SiaService was disconnected")

            // Later whenConnected calls queue again. bound stays true, so connect() does not
            // rebind; Android delivers onServiceConnected again if the service restarts.
            if (serverAccess != null) {
                serverAccess?.unregisterListener(callback)
                serviceAccess = null
            }
        }

        // A dead binding never reconnects on its own. unbindService resets bound so that connect()
        // is not skipped.
        override fun onBindingDied(name: ComponentName) {
            unbindService()
            connect()
        }
    }

    /**
     * Forwards SIA events to the composite listener. Because of that listener's handling,
     * onStarted disconnects the router and onStateChanged connects it.
     */
    private val callback = object : OptimizationCallback {
        override fun onProgress(progress: Int) {
            listener.onStateChanged(progress)
            Logger.forTag("SonyOptimization").debug("Optimization progress $progress")
        }

        override fun onComplete(result: ResultCode) {
            listener.onItemRemoved(SonyOptimizationMappers.toResultCode(result))
            Logger.forTag("SonyOptimization").info("Optimization completed with $result")
        }

        override fun onStarted(cpInfo: CpInfo) {
            listener.onItemAdded(SonyOptimizationMappers.toOptimizationInfo(cpInfo))
            Logger.forTag("SonyOptimization").info("Optimization started with ${SonyOptimizationMappers.describeOptimization(cpInfo)}")
        }

        override fun onInfoChanged(cpInfo: CpInfo) {
            listener.onItemUpdated(SonyOptimizationMappers.toOptimizationInfo(cpInfo))
            Logger.forTag("SonyOptimization").debug("Optimization state changed with ${SonyOptimizationMappers.describeOptimization(cpInfo)}")
        }
    }
}
