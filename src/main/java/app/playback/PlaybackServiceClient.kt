/*
 * Starts and binds the playback service, then exposes its QueueAwarePlayer once the binder
 * connects. connect() starts the service and binds with BIND_AUTO_CREATE. The starting and bound
 * flags make repeated calls return early. The ServiceConnection fills player and fires
 * readyCallback on connect, and clears the state on disconnect. disconnect() unbinds and stops the
 * service, but only after a bind has succeeded.
 */
package app.playback

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.playback.queue3.QueueAwarePlayer
import net.bravatec.playback2.session.PlaybackService
import timber.log.Timber

/**
 * Handles creating and shutting down requests to the playback service.
 */
class PlaybackServiceClient(private val context: Context) {
    var player: QueueAwarePlayer? = null
        private set

    /**
     * Set this before connect(); it runs on every service connection, including a reconnect after
     * onServiceDisconnected.
     */
    var readyCallback: (() -> Unit)? = null

    /**
     * True from the moment connect() issues the start until the binder arrives or starting fails;
     * it blocks duplicate starts.
     */
    private var starting: Boolean = false
    private var bound: Boolean = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder) {
            starting = false
            // A binder of any other type leaves player null, so isReady() stays false even though
            // readyCallback still fires.
            player = (service as? PlaybackService.LocalBinder)?.getPlayer()
            Timber.tag(TAG)
                .i("Local player client connected, player is ready: ${isReady()}")

            readyCallback?.invoke()
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            starting = false
            player = null
            bound = false
            Timber.tag(TAG)
                .i("Local player client disconnected")
        }
    }

    /**
     * This will issue a start to the PlaybackService, which will
     * create it if it's not already running.
     */
    fun connect() {
        if (bound) {
            Timber.tag(TAG).i("PlaybackService already bound, skipping")
            return
        }
        if (starting) {
            Timber.tag(TAG).i("PlaybackService is already being started, skipping")
            return
        }
        starting = true
        Timber.tag(TAG).i("Starting PlaybackService")
        val intent = Intent(context, PlaybackService::class.java)
        intent.setAction("net.bravatec.playback2.ACTION_BIND_PLAYER")
        try {
            context.startService(Intent(context, PlaybackService::class.java))
            // bound holds bindService's result, which disconnect() checks before it unbinds.
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (ex: IllegalStateException) {
            Timber.tag(TAG)
                .e(ex, "Failed to start PlaybackService")
            starting = false
        }
    }

    fun isReady(): Boolean = player != null

    /**
     * Unbinds from the PlaybackService and issues a stop to it.
     */
    fun disconnect() {
        if (!bound) {
            Timber.tag(TAG).i("PlaybackService already released, skipping")
            return
        }
        Timber.tag(TAG).i("Stopping PlaybackService")
        // The state is cleared here because unbindService does not trigger onServiceDisconnected.
        bound = false
        starting = false
        player = null
        context.unbindService(connection)
        context.stopService(Intent(context, PlaybackService::class.java))
    }

    companion object {
        private const val TAG = "Playback2Tag"
    }
}
