/*
 * Binds to the SiaServerAccess service for an activity's lifetime and relays optimization
 * progress, start, state-change and completion events to a ProgressListener, mapping them through
 * toState and toResult. The client registers itself as a lifecycle observer, binds on resume when
 * the BindPolicy allows and unbinds on destroy. Work that needs the service goes through
 * runWhenConnected, which queues blocks until onServiceConnected has a SiaServerAccess and then
 * runs them in order.
 */
package net.bravatec.playback.ext.optimization.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.draratro.immersive_audio.sal.SiaServerAccess
import com.draratro.immersive_audio.sal.y_2
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber
import te0.BindPolicy
import tq.OptimizationCallback
import tq.OptimizationResult
import ue0.ProgressListener
import ye0.toResult
import ye0.toState
import ye0.toStringName

class SonyServiceClient(
    private val activityRef: WeakReference<ComponentActivity>,
    private val progressListener: ProgressListener,
    private val bindPolicy: BindPolicy,
) : DefaultLifecycleObserver {

    /**
     * Holds the result of bindService, so a failed bind leaves it false and the next connect tries
     * again; onServiceDisconnected does not reset it.
     */
    private var bound = false
    var siaAccess: SiaServerAccess? = null
        private set

    // Actions queued until the SIA service is connected
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // With any other binder type siaAccess stays null, so queued actions are neither run
            // nor cleared.
            if (service !is SiaServerAccess.d_2) {
                Timber.tag(SONY_OPTIMIZATION).e(IllegalStateException(), "Invalid binder: %s", service.javaClass.name)
                return
            }

            siaAccess = service.a()
            Timber.tag(SONY_OPTIMIZATION).e("SiaService was connected")

            siaAccess?.U(optimizationCallback)

            // Runs only after optimizationCallback has been passed to U, so queued blocks see a
            // non-null siaAccess; the copy-on-write list iterates over a snapshot.
            pendingActions.forEach { it.invoke() }
            pendingActions.clear()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Timber.tag(SONY_OPTIMIZATION).e("SiaService was disconnected")
            siaAccess?.let {
                it.f0(optimizationCallback)
                siaAccess = null
            }
        }

        override fun onBindingDied(name: ComponentName) {
            // disconnect must run first because it resets bound to false; otherwise connect would
            // return at its guard and never rebind.
            handleBindingDied()
            connect()
        }
    }

    private val optimizationCallback = object : OptimizationCallback {
        override fun onProgress(progress: Int) {
            progressListener.onProgress(progress)
            Timber.tag(SONY_OPTIMIZATION).e("Optimization progress $progress")
        }

        override fun onStarted(state: y_2) {
            progressListener.onStarted(state.toState())
            Timber.tag(SONY_OPTIMIZATION).i("Optimization started with ${state.toStringName()}")
        }

        override fun onCompleted(result: OptimizationResult) {
            progressListener.onCompleted(result.toResult())
            Timber.tag(SONY_OPTIMIZATION).i("Optimization completed with $result")

        }

        override fun onStateChanged(state: y_2) {
            progressListener.onStateChanged(state.toState())
            Timber.tag(SONY_OPTIMIZATION).e("Optimization state changed with ${state.toStringName()}")
        }
    }

    init {
        // The activity is held weakly; if it is already gone, no observer is added and onResume
        // never calls connect.
        activityRef.get()?.lifecycle?.addObserver(this)
    }

    private fun disconnect() {
        if (!bound) return
        activityRef.get()?.unbindService(connection)
        siaAccess?.f0(optimizationCallback)
        // Nulling siaAccess makes runWhenConnected queue blocks again until the next connection.
        siaAccess = null
        bound = false
        Timber.tag(SONY_OPTIMIZATION).e("Stopped connection to SIA server")
    }

    private fun handleBindingDied() {
        disconnect()
    }

    fun connect() {
        if (bound) return
        // Without a live activity there is no context to bind with, so nothing happens.
        val context = activityRef.get() ?: return
        bound = context.bindService(
            Intent(context, SiaServerAccess::class.java),
            connection,
            Context.BIND_AUTO_CREATE,
        )
        Timber.tag(SONY_OPTIMIZATION).e("Started connection to SIA server: $bound")
    }

    fun runWhenConnected(block: () -> Unit) {
        if (siaAccess == null) {
            pendingActions.add(block)
        } else {
            block()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The bound guard in connect makes repeated resumes no-ops while a binding is held.
        if (!bindPolicy.shouldBind()) return
        connect()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disconnect()
    }

    private companion object {
        const val SONY_OPTIMIZATION = "SonyOptimization"
    }
}
